/*
 * Positioned bitmap scaled from design units to screen pixels, with per-frame velocity movement,
 * an anchor used for both drawing and hit testing, and empty touch and update hooks for
 * subclasses. state 1 marks plain sprites, while GameView delivers touches only to state 2.
 */
package baseClass;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import mainSrc.MainDirector;

public class Sprite extends Global{
	public Bitmap bit_img;
	public int state = 1;
	public float point_x,point_y;
	public float point_dx, point_dy;
	/**
	 * Anchor as a fraction of bitmap size; 0.5 centres the image on point_x, point_y.
	 */
	public float point_ax, point_ay;
	public boolean visible = true;
	
	
	public Sprite(int res_id, int img_x, int img_y, float p_x, float p_y) {
		point_x = p_x;
		point_y = p_y;
		point_dx = 0;
		point_dy = 0;
		point_ax = 0.5f;
		point_ay = 0.5f;
		
		bit_img = BitmapFactory.decodeResource( context.getResources(),res_id);
		
		bit_img = Bitmap.createScaledBitmap(bit_img, Math.round(img_x * dnst_w), Math.round(img_y * dnst_h), true);
		
	}
	
	public void update() {
		
		
	}

	public boolean Touch_Check(float x,float y) {
		if (bit_img == null)
			return false;
		// Bounds match DrawSprite: with point_x 100, dnst_w 1, width 35 and anchor 0.5, x must lie
		// between 82.5 and 117.5.
		if(x >= point_x * dnst_w - bit_img.getWidth() * point_ax)
			if(y >= point_y * dnst_h - bit_img.getHeight() * point_ay)	
				if(x <= point_x * dnst_w - bit_img.getWidth() * (point_ax - 1))
					if(y <= point_y * dnst_h - bit_img.getHeight() * (point_ay - 1))
						return true;
						
		return false;
	}
	
	public void Touch_Down(float x, float y,MainDirector m_director) {
		
		
	}
	
public void Touch_Move(float x, float y,MainDirector m_director) {
		
	
	}
	
public void Touch_Up(float x, float y,MainDirector m_director) {

}
	
	public void StopSprite() {
		point_dx = 0;
		point_dy = 0;
	}
	
	public void MovingSprite() {
		// Velocity is in design units per millisecond, multiplied by Time_gap from the last frame.
		point_x += Time_gap * point_dx;
		point_y += Time_gap * point_dy;
	}
	
	public void DrawSprite(Canvas canvas) {
		if(visible == true && bit_img != null)
			canvas.drawBitmap(bit_img, point_x * dnst_w - bit_img.getWidth() * point_ax, point_y * dnst_h - bit_img.getHeight() * point_ay, null);
	}
	
	public void recycleBitmap() {
		bit_img.recycle();
		bit_img = null;
	}

}
