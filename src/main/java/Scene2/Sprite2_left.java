/*
 * Left arrow button that calls PageDown as soon as a touch goes down. It dims to alpha 100 while
 * pressed and returns to full opacity on move or release, because DrawSprite draws through that
 * paint.
 */
package Scene2;

import android.graphics.Canvas;
import android.graphics.Paint;

import baseClass.TouchSprite;

import mainSrc.MainDirector;

public class Sprite2_left extends TouchSprite
{
	public CharacterManager m_cm = new CharacterManager();
	public Paint paint = new Paint();
	
	public Sprite2_left(int res_id,float p_x,float p_y)
	{
		super(res_id,86,113,p_x,p_y);
	}

	@Override
	public void Touch_Down(float x, float y,MainDirector m_director)
	{
		paint.setAlpha(100);
		m_cm.PageDown();
	}

	@Override
	public void Touch_Move(float x, float y,MainDirector m_director)
	{
		paint.setAlpha(255);
	}

	@Override
	public void Touch_Up(float x, float y,MainDirector m_director)
	{
		paint.setAlpha(255);
	}
	
	@Override
	public void DrawSprite(Canvas canvas)
	{
		if(visible && bit_img != null)
		{
			canvas.drawBitmap(bit_img,point_x*dnst_w-bit_img.getWidth()*point_ax,point_y*dnst_h-bit_img.getHeight()*point_ay,paint);
		}
	}
}
