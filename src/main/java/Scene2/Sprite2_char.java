/*
 * A touchable 128 by 128 character slot whose number indexes saveGlobal's ownership array and is
 * compared with the selected character. Drawing hides the slot unless it belongs to the current
 * page and number is no more than character_max. An owned and selected character is drawn in
 * colour, an owned but unselected one in grey, and an unowned one with a shared placeholder. On
 * release, an owned character becomes the selection. An unowned one is unlocked for 3 tickets, but
 * only while the scene4 ticket option is armed.
 */
package Scene2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import baseClass.TouchSprite;

import com.norviLin.AniPet.R;

import mainSrc.MainDirector;

import saveData.saveGlobal;

public class Sprite2_char extends TouchSprite
{
	public int number = 1;
	public saveGlobal m_saveGlobal = new saveGlobal();
	public Paint Gpaint = new Paint();
	public Bitmap bit_img_no;
	
	public Sprite2_char(int res_id,float p_x,float p_y)
	{
		super(res_id,128,128,p_x,p_y);
		// Android's setSaturation(0) overwrites every entry of this matrix, so the resulting
		// filter is plain greyscale.
		ColorMatrix Gray = new ColorMatrix(new float[]{
			    0.5f, 0.5f, 0.5f, 0, 0, 
			    0.5f, 0.5f, 0.5f, 0, 0, 
			    0.5f, 0.5f, 0.5f, 0, 0, 
			    0f, 0f, 0f, 1f, 0, 
				0f, 0f, 0f, 0f, 0f, 1f, 0});
		Gray.setSaturation(0.0f);
		Gpaint.setColorFilter(new ColorMatrixColorFilter(Gray));
		bit_img_no = BitmapFactory.decodeResource(context.getResources(),R.drawable.char0_no);
		// The tenths digit of 128*dnst decides whether to round up. For example, dnst_w 1.35 gives
		// 1728, whose last digit 8 is at least 5, so the width is 172+1 = 173.
		int check_x = (int)(1280.0f*dnst_w),check_y = (int)(1280.0f*dnst_h);
		check_x %= 10; check_y %= 10;
		int x,y;
		if(check_x >= 5) x = (int)(128.0f*dnst_w)+1;
		else x =  (int)(128.0f*dnst_w);
		if(check_y >= 5) y = (int)(128.0f*dnst_h)+1;
		else y = (int)(128.0f*dnst_h);
		bit_img_no=Bitmap.createScaledBitmap(bit_img_no,x,y,true);
	}
	
	/**
	 * The number is stored before loading so later touch and draw checks use the new character.
	 * The old bitmap is recycled before the replacement is decoded.
	 */
	public void setBitmap(int res_id,int num)
	{
		number = num;
		recycleBitmap();
		bit_img = BitmapFactory.decodeResource(context.getResources(),res_id);
		bit_img=Bitmap.createScaledBitmap(bit_img,Math.round(128.0f*dnst_w),Math.round(128.0f*dnst_h),true);
	}

	@Override
	public void Touch_Down(float x, float y,MainDirector m_director)
	{
		
	}

	@Override
	public void Touch_Move(float x, float y,MainDirector m_director)
	{
		
	}

	@Override
	public void Touch_Up(float x, float y,MainDirector m_director)
	{
		// number runs from 1 to 36, so number-1 gives array indexes 0 to 35.
		if(saveGlobal.s_hasCharacter[number-1] == 1)
		{
			//to use
			saveGlobal.character_num = number;
		}
		else
		{
			//to buy
			if(m_director.scene4.layer4s2.Option.UseTicket)
			{
				// Besides unlocking, the purchase clears the ticket option and layer1s2.isSelect
				// so that one armed use buys only one character, then persists the result with
				// Save.
				saveGlobal.s_ticket-=3;
				saveGlobal.s_hasCharacter[number-1] = 1;
				m_director.scene1.layer1s2.isSelect = false;
				m_director.scene4.layer4s2.Option.UseTicket = false;
				m_saveGlobal.Save();
				if(saveGlobal.s_version/100 == 2) m_acti.MessageBox("get the character by using ticket");
				else m_acti.MessageBox("성공적으로 활성화 되었습니다.");
			}
		}
	}
	
	@Override
	public void DrawSprite(Canvas canvas)
	{
		// This is the page test: number 10 gives 9/3+1 = 4, so that slot is visible only on page
		// 4.
		if(CharacterManager.currentPage == (number-1)/3+1)
		{
			if(number <= saveGlobal.character_max) visible = true;
			else visible = false;
		}
		else
		{
			visible = false;
		}
		
		if(visible && bit_img != null)
		{
			if(saveGlobal.s_hasCharacter[number-1] == 1)
			{
				// Passing a null paint draws the selected character in full colour. Gpaint greys
				// out the other owned characters.
				if(saveGlobal.character_num == number)
					canvas.drawBitmap(bit_img,point_x*dnst_w-bit_img.getWidth()*point_ax,point_y*dnst_h-bit_img.getHeight()*point_ay,null);
				else
					canvas.drawBitmap(bit_img,point_x*dnst_w-bit_img.getWidth()*point_ax,point_y*dnst_h-bit_img.getHeight()*point_ay,Gpaint);
			}
			else
			{
				//비활성화
				canvas.drawBitmap(bit_img_no,point_x*dnst_w-bit_img.getWidth()*point_ax,point_y*dnst_h-bit_img.getHeight()*point_ay,null);	
			}
		}
	}
}
