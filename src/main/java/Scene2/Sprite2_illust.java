/*
 * Illustration panel of 450 by 310 that stays hidden until setBitmap loads and scales an image;
 * tempIllustCharNumber records which character is loaded so Layer2_2 can skip reloading.
 */
package Scene2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import baseClass.Sprite;

public class Sprite2_illust extends Sprite
{
	public Sprite2_illust(int res_id,float p_x,float p_y)
	{
		super(res_id,450,310,p_x,p_y);
		visible = false;
		tempIllustCharNumber = 0;
	}
	public int tempIllustCharNumber;
	public void setBitmap(int res_id)
	{
		recycleBitmap();
		bit_img = BitmapFactory.decodeResource(context.getResources(),res_id);
		bit_img=Bitmap.createScaledBitmap(bit_img,Math.round(450.0f*dnst_w),Math.round(310.0f*dnst_h),true);
		visible = true;
	}
	@Override
	public void DrawSprite(Canvas canvas)
	{
		if(visible && bit_img != null)canvas.drawBitmap(bit_img,point_x*dnst_w-bit_img.getWidth()*point_ax,point_y*dnst_h-bit_img.getHeight()*point_ay,null);
	}
}
