/*
 * Draws the egg count as black monospace text, "count/30000", instead of an image. The text size
 * is 35 times the smaller of dnst_w and dnst_h, so values of 2 and 1.5 give 52. The drawing point
 * is point_x and point_y scaled by those same factors.
 */
package Scene3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import baseClass.Sprite;

import saveData.saveGlobal;

public class Sprite3_hp_point extends Sprite {
		
		public Paint paint;	
		public Sprite3_hp_point(int res_id,  float p_x, float p_y){
			super (res_id, 1, 1, p_x,p_y);		
			int size;
			if(dnst_w > dnst_h) size = (int)(35 * dnst_h);
			else size = (int)(35 * dnst_w);
			paint = new Paint();
			paint.setTextSize(size);
			paint.setColor(Color.BLACK);
			paint.setTypeface(Typeface.MONOSPACE);
		}
		
		@Override
		public void DrawSprite(Canvas canvas){
			canvas.drawText(saveGlobal.s_eggCount+"/"+30000, point_x*dnst_w, point_y*dnst_h, paint);
		}
	

}
