/*
 * A window-picker button that dims while pressed. On release it hides all four pickers and opens
 * the window matching its number, then shows the close button.
 */
package Scene1;

import android.graphics.Canvas;
import android.graphics.Paint;

import baseClass.TouchSprite;

import mainSrc.MainDirector;

public class Sprite1_but extends TouchSprite
{
	public Paint paint = new Paint();
	
	/**
	 * Set to 1 to 4 in Layer1_2; any other value still hides the pickers but opens no window.
	 */
	public int window_button_number;
	
	public Sprite1_but(int res_id, float p_x, float p_y, int num){
		super(res_id, 245, 50, p_x, p_y);
		
		window_button_number = num;
		
	}

	public void Touch_Down(float p_x, float p_y, MainDirector m_director)
	{
		paint.setAlpha(100);
	}
	
	/**
	 * A move restores full alpha, so dragging drops the pressed look.
	 */
	public void Touch_Move(float p_x, float p_y, MainDirector m_director)
	{
		paint.setAlpha(255);
	}

	public void Touch_Up(float p_x, float p_y, MainDirector m_director)
	{
		paint.setAlpha(255);
		
		m_director.scene1.layer1s2.but_window1.visible = false;
		m_director.scene1.layer1s2.but_window2.visible = false;
		m_director.scene1.layer1s2.but_window3.visible = false;
		m_director.scene1.layer1s2.but_window4.visible = false;
		
		switch(window_button_number){
		case 1:
			m_director.scene1.layer1s2.window1.visible = true;
			break;
		case 2:
			m_director.scene1.layer1s2.window2.visible = true;
			break;
		case 3:
			m_director.scene1.layer1s2.window3.visible = true;
			break;
		case 4:
			m_director.scene1.layer1s2.window4.visible = true;
			break;
		}
		
		m_director.scene1.layer1s2.but_out.visible = true;
	}

	/**
	 * Draws with this paint so the alpha set by touch shows; the position is scaled by density and
	 * shifted by the anchor fraction of the bitmap size.
	 */
	public void DrawSprite(Canvas canvas){
		
		if(visible){
			if(bit_img!= null)
				canvas.drawBitmap(bit_img, point_x*dnst_w - bit_img.getWidth()*point_ax, point_y*dnst_h - bit_img.getHeight()*point_ay, paint);
		}
		
	}
	
}
