/*
 * One class serves as both the select and the cancel button, chosen by the constructor flag. Both
 * dim while touched. On release, the select button starts the service view once a character has
 * been chosen, and the cancel button stops it. Neither button changes saveGlobal itself.
 */
package Scene2;

import android.graphics.Canvas;
import android.graphics.Paint;

import baseClass.TouchSprite;

import mainSrc.MainDirector;

import saveData.saveGlobal;

public class Sprite2_select extends TouchSprite
{
	public CharacterManager m_cm = new CharacterManager();
	public Paint paint = new Paint();
	/**
	 * When false, this is the cancel button.
	 */
	private boolean isSelectButton;
	
	public Sprite2_select(int res_id,float p_x,float p_y,boolean selectButton)
	{
		super(res_id,60,285,p_x,p_y);
		isSelectButton = selectButton;
	}

	@Override
	public void Touch_Down(float x, float y,MainDirector m_director)
	{
		paint.setAlpha(100);
	}

	@Override
	public void Touch_Move(float x, float y,MainDirector m_director)
	{
		paint.setAlpha(100);
	}

	@Override
	public void Touch_Up(float x, float y,MainDirector m_director)
	{
		paint.setAlpha(255);
		// Without an activity there is nothing to start or stop, so the release only restores the
		// alpha.
		if(m_acti != null && m_cm != null)
		{
			if(isSelectButton)
			{
				// A character_num of 0 means no character has been chosen, so select does nothing
				// until a slot is picked.
				if(saveGlobal.character_num != 0)
					m_acti.StartServiceView();
			}
			else m_acti.StopServiceView();
		}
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
