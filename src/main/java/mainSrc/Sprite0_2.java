/*
 * A 130 by 90 touch button that switches the director's current scene to scene2 on touch down;
 * move and release do nothing.
 */
package mainSrc;

import baseClass.TouchSprite;

public class Sprite0_2 extends TouchSprite {
	
	public Sprite0_2(int res_id, float p_x, float p_y) {
		super(res_id, 130,90, p_x, p_y);
	}	
	public void Touch_Down(float x, float y,MainDirector m_director){//터치시 씬 전환
		m_director.Current_scene = m_director.scene2;
	}
	public void Touch_Move(float x, float y,MainDirector m_director){
		
	}
	public void Touch_Up(float x, float y,MainDirector m_director){
		
	}
}
