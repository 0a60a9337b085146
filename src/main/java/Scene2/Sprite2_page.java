/*
 * Text-only sprite that prints the current and maximum page from CharacterManager, for example
 * "Page2/12"; DrawSprite never draws a bitmap.
 */
package Scene2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import baseClass.Sprite;

public class Sprite2_page extends Sprite
{
	public Paint paint;
	
	public Sprite2_page(int res_id, float p_x, float p_y)
	{
		super(res_id,1,1,p_x,p_y);
		int size;
		// The base size of 20 is scaled by the smaller density so the text fits both axes. For
		// example, dnst_w 1.5 and dnst_h 1.2 give a size of 24.
		if(dnst_w > dnst_h) size = (int)(dnst_h*20);
		else size = (int)(dnst_w*20);
		paint = new Paint();
		paint.setTextSize(size);
		paint.setColor(Color.BLACK);
		paint.setTypeface(Typeface.MONOSPACE);
	}
	
	@Override
	public void DrawSprite(Canvas canvas)
	{
		canvas.drawText("Page" + CharacterManager.currentPage + "/" + CharacterManager.maxPage, point_x*dnst_w, point_y*dnst_h, paint);
	}
}
