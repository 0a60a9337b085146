/*
 * A 130 by 90 touch button that ignores down and move, and calls m_acti.QuitGame when the touch is
 * released.
 */
package mainSrc;

import baseClass.TouchSprite;

public class Sprite0_5 extends TouchSprite {
	public Sprite0_5(int res_id, float p_x, float p_y) {
		super(res_id, 130, 90, p_x, p_y);
	}	
	public void Touch_Down(float x, float y,MainDirector m_director){
		
	}
	public void Touch_Move(float x, float y,MainDirector m_director){
		
	}
	public void Touch_Up(float x, float y,MainDirector m_director){//손을 떼면 게임 종료
		m_acti.QuitGame();
	}
}
