/*
 * Language switch button. On release it rewrites the hundreds digit of the saved version, saves it
 * and shows a toast asking for a restart, because Layer1_2 reads the language only when it is
 * built.
 */
package Scene1;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Toast;

import baseClass.Global;
import baseClass.TouchSprite;

import mainSrc.MainDirector;

import saveData.saveGlobal;

public class Sprite1_translate_but extends TouchSprite
{
	public Paint paint = new Paint();
	
	public boolean toKorean;
	
	public Sprite1_translate_but(int res_id, float p_x, float p_y, boolean korean){
		super(res_id, 90, 35, p_x, p_y);
		
		toKorean = korean;
	}

	public void Touch_Down(float p_x, float p_y, MainDirector m_director)
	{
		paint.setAlpha(100);
	}
	
	public void Touch_Move(float p_x, float p_y, MainDirector m_director)
	{
		paint.setAlpha(255);
	}

	public void Touch_Up(float p_x, float p_y, MainDirector m_director)
	{
		paint.setAlpha(255);
		
		if(toKorean){
		    // Keeps the last two digits and replaces the hundreds digit: 205 becomes 5 + 100 = 105
		    // here, and 105 becomes 205 on the English branch.
		    saveGlobal.s_version = (saveGlobal.s_version%100) + 100;
		    m_director.m_saveGlobal.Save();
			Toast.makeText(Global.m_acti.getApplicationContext(), "프로세스를 재실행 해주시면 한국어로 번역됩니다.",
	                Toast.LENGTH_SHORT).show();
		}
		else{
		    saveGlobal.s_version = (saveGlobal.s_version%100) + 200;
		    m_director.m_saveGlobal.Save();
			Toast.makeText(Global.m_acti.getApplicationContext(), "Restart Application Process for translate image", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	
	/**
	 * Uses this paint so the pressed alpha is visible.
	 */
	public void DrawSprite(Canvas canvas){
		
		if(visible){
			if(bit_img!= null)
				canvas.drawBitmap(bit_img, point_x*dnst_w - bit_img.getWidth()*point_ax, point_y*dnst_h - bit_img.getHeight()*point_ay, paint);

		}
		
	}
	
}
