/*
 * Splash screen scaled to the full display, with a black overlay faded in over it. GameView draws
 * it once, then calls fadeout_logo each frame until isCompleteLoad is set.
 */
package baseClass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.norviLin.AniPet.MainActivity;

public class Logo extends Global{
	
	public boolean isDrawLogo = false;
	public boolean isCompleteLoad = false;
	public boolean isLoadfile = false;
	public int fadeout_num;
	public Paint paint;
	public Bitmap bit_img, black_out;
	
	public Logo(Context context, int res_id1, int res_id2, MainActivity act) {
		
		super(context, act);
		bit_img = BitmapFactory.decodeResource( context.getResources(),res_id1);
		black_out = BitmapFactory.decodeResource( context.getResources(),res_id2);
		bit_img = Bitmap.createScaledBitmap(bit_img, Math.round(800 * dnst_w), Math.round(480 * dnst_h), true);
		black_out = Bitmap.createScaledBitmap(black_out, Math.round(800 * dnst_w), Math.round(480 * dnst_h), true);
		paint = new Paint();
		// Starting at -200 and stepping by 4 per fadeout_logo call leaves 50 calls with no
		// overlay, then alpha 0, 4, …, 252. The value reaches 256 on call 115, which draws black
		// opaquely and completes loading.
		fadeout_num = -200;
	}
	
	public void fadeout_logo(Canvas canvas) {
		
		canvas.drawBitmap(bit_img, 0, 0, null);
		
		if(fadeout_num >= 255)
		{
			canvas.drawBitmap(black_out, 0, 0, null);
			isCompleteLoad = true;
		}

		else if(fadeout_num >= 0)
		{
			paint.setAlpha(fadeout_num);
			canvas.drawBitmap(black_out, 0, 0, paint);
		}

		fadeout_num+= 4;
	}

	public void DrawLogo(Canvas canvas) {
		
		canvas.drawBitmap(bit_img, 0, 0, null);
		isDrawLogo = true;
	}
	
	public void RecycleLogo() {
		bit_img.recycle();
	}
}
