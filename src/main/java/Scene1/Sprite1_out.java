/*
 * Close button that undoes a Sprite1_but tap: on release it hides all four windows, shows the four
 * picker buttons again and then hides itself.
 */
package Scene1;

import android.graphics.Paint;

import baseClass.TouchSprite;

import mainSrc.MainDirector;

public class Sprite1_out extends TouchSprite
{
	public Paint paint = new Paint();

	public Sprite1_out(int res_id, float p_x, float p_y){
		super(res_id, 35, 30, p_x, p_y);
		
		// Starts hidden; in the code shown, only a Sprite1_but release makes it visible.
		visible = false;
	}

	public void Touch_Down(float p_x, float p_y, MainDirector m_director)
	{
		paint.setAlpha(100);
	}
	
	/**
	 * Moving restores full alpha, dropping the pressed look before release.
	 */
	public void Touch_Move(float p_x, float p_y, MainDirector m_director)
	{
		paint.setAlpha(255);
	}

	public void Touch_Up(float p_x, float p_y, MainDirector m_director)
	{
		paint.setAlpha(255);
		
		m_director.scene1.layer1s2.window1.visible = false;
		m_director.scene1.layer1s2.window2.visible = false;
		m_director.scene1.layer1s2.window3.visible = false;
		m_director.scene1.layer1s2.window4.visible = false;
		
		m_director.scene1.layer1s2.but_window1.visible = true;
		m_director.scene1.layer1s2.but_window2.visible = true;
		m_director.scene1.layer1s2.but_window3.visible = true;
		m_director.scene1.layer1s2.but_window4.visible = true;
		
		visible = false;
	}

}
