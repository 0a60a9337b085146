/*
 * Hidden 35×30 touch sprite that closes the credit view: pressing dims its paint to alpha 100, and
 * releasing restores full alpha and hides both Credit and itself.
 */
package Scene4;

import android.graphics.Paint;

import baseClass.TouchSprite;

import mainSrc.MainDirector;

public class Sprite4_out extends TouchSprite{
	
	public Paint paint;
	
	public Sprite4_out(int res_id, float p_x, float p_y) {
		super(res_id, 35, 30, p_x, p_y);
		paint = new Paint();
		visible = false;
	}
	
	public void Touch_Down(float x, float y,MainDirector m_director) {
		paint.setAlpha(100);
	}
	
	public void Touch_Move(float x, float y,MainDirector m_director) {
		paint.setAlpha(255);
	}
	
	public void Touch_Up(float x, float y,MainDirector m_director) {	
		paint.setAlpha(255);
		m_director.scene4.layer4s2.Credit.visible = false;
		visible = false;		
	}
}
