/*
 * Builds the character-selection layer: paging arrows, a page label, a backdrop, an illustration
 * panel, three character slots and select/cancel buttons, all registered through AddSprite in the
 * constructor. Each update call compares cached values with shared static state and reloads
 * bitmaps only when they differ. A change in CharacterManager.currentPage refills the three slots
 * for that page. A change in saveGlobal.character_num reloads the illustration in the image set
 * chosen by s_version/100. Writing the cache back after each reload means later frames skip the
 * decoding until the state changes again.
 */
package Scene2;

import baseClass.Layer;

import com.norviLin.AniPet.R;

import saveData.saveGlobal;

public class Layer2_2 extends Layer
{
	/**
	 * Sprite2_page draws only text, so its noimage resource is never shown.
	 */
	public Sprite2_page page = new Sprite2_page(R.drawable.noimage,300,42);
	public Sprite2_left but_left = new Sprite2_left(R.drawable.scene2_butl,85,410);
	public Sprite2_right but_right = new Sprite2_right(R.drawable.scene2_butr,580,410);
	/**
	 * The select and cancel buttons are created in the constructor because their images depend on
	 * the version value.
	 */
	public Sprite2_select select;
	public Sprite2_select cancle;
	
	public Sprite2_bg scene_bg = new Sprite2_bg(R.drawable.scene2_back,330,195);
	public Sprite2_illust illust = new Sprite2_illust(R.drawable.noimage,330,183);
	
	/**
	 * The slots start on noimage and get real bitmaps from update on the first frame where
	 * tempPage differs from currentPage.
	 */
	public Sprite2_char character01 = new Sprite2_char(R.drawable.noimage,198,410);
	public Sprite2_char character02 = new Sprite2_char(R.drawable.noimage,332,410);
	public Sprite2_char character03 = new Sprite2_char(R.drawable.noimage,466,410);
	
	public Layer2_2()
	{
		// Integer division picks the image set by the hundreds digit: for example 215/100 is 2 and
		// selects the en_ images, while 105/100 is 1 and selects the others.
		if(saveGlobal.s_version/100 == 2)
		{
			select = new Sprite2_select(R.drawable.en_scene2_sel,75,195,true);
			cancle = new Sprite2_select(R.drawable.en_scene2_can,585,195,false);
		}
		else
		{
			select = new Sprite2_select(R.drawable.scene2_sel,75,195,true);
			cancle = new Sprite2_select(R.drawable.scene2_can,585,195,false);
		}
		
		AddSprite(page);
		AddSprite(but_left);
		AddSprite(but_right);
		
		AddSprite(scene_bg);
		AddSprite(illust);
		
		AddSprite(character01);
		AddSprite(character02);
		AddSprite(character03);
		
		AddSprite(select);
		AddSprite(cancle);
	}
	
	@Override
	public void update()
	{
		// Slot bitmaps are decoded only when the page has changed since the last reload.
		if(CharacterManager.tempPage != CharacterManager.currentPage)
		{
			// Page p fills the slots with characters 3p-2, 3p-1 and 3p; for example page 4 gives
			// 10, 11 and 12. These numbers must agree with the (number-1)/3+1 test in
			// Sprite2_char.DrawSprite, or the slots stay hidden. A page outside 1 to 12 matches no
			// case, so the slots keep their old bitmaps while tempPage is still updated.
			switch(CharacterManager.currentPage)
			{
			case 1:
				character01.setBitmap(R.drawable.char1_default, 1);
				character02.setBitmap(R.drawable.char2_default, 2);
				character03.setBitmap(R.drawable.char3_default, 3);
				break;
			case 2:
				character01.setBitmap(R.drawable.char4_default, 4);
				character02.setBitmap(R.drawable.char5_default, 5);
				character03.setBitmap(R.drawable.char6_default, 6);
				break;
			case 3:
				character01.setBitmap(R.drawable.char7_default, 7);
				character02.setBitmap(R.drawable.char8_default, 8);
				character03.setBitmap(R.drawable.char9_default, 9);
				break;
			case 4:
				character01.setBitmap(R.drawable.char10_default, 10);
				character02.setBitmap(R.drawable.char11_default, 11);
				character03.setBitmap(R.drawable.char12_default, 12);
				break;
			case 5:
				character01.setBitmap(R.drawable.char13_default, 13);
				character02.setBitmap(R.drawable.char14_default, 14);
				character03.setBitmap(R.drawable.char15_default, 15);
				break;
			case 6:
				character01.setBitmap(R.drawable.char16_default, 16);
				character02.setBitmap(R.drawable.char17_default, 17);
				character03.setBitmap(R.drawable.char18_default, 18);
				break;
			case 7:
				character01.setBitmap(R.drawable.char19_default1, 19);
				character02.setBitmap(R.drawable.char20_default, 20);
				character03.setBitmap(R.drawable.char21_default, 21);
				break;
			case 8:
				character01.setBitmap(R.drawable.char22_default, 22);
				character02.setBitmap(R.drawable.char23_default, 23);
				character03.setBitmap(R.drawable.char24_default, 24);
				break;
			case 9:
				character01.setBitmap(R.drawable.char25_default, 25);
				character02.setBitmap(R.drawable.char26_default, 26);
				character03.setBitmap(R.drawable.char27_default, 27);
				break;
			case 10:
				character01.setBitmap(R.drawable.char28_default, 28);
				character02.setBitmap(R.drawable.char29_default, 29);
				character03.setBitmap(R.drawable.char30_default, 30);
				break;
			case 11:
				character01.setBitmap(R.drawable.char31_default, 31);
				character02.setBitmap(R.drawable.char32_default, 32);
				character03.setBitmap(R.drawable.char33_default, 33);
				break;
			case 12:
				character01.setBitmap(R.drawable.char34_default, 34);
				character02.setBitmap(R.drawable.char35_default, 35);
				character03.setBitmap(R.drawable.char36_default, 36);
				break;
			}
			// The cache is updated after the switch, so each page change costs exactly one reload.
			CharacterManager.tempPage = CharacterManager.currentPage;
		}
		// tempIllustCharNumber starts at 0, so while character_num is 0 no reload happens and the
		// illustration stays hidden.
		if(illust.tempIllustCharNumber != saveGlobal.character_num)
		{
			// This uses the same version test as the constructor, so the illustration language
			// matches the buttons.
			if(saveGlobal.s_version/100 == 2)
			{
				switch(saveGlobal.character_num)
				{
				case 1: illust.setBitmap(R.drawable.en_illust_no1); break;
				case 2: illust.setBitmap(R.drawable.en_illust_no2); break;
				case 3: illust.setBitmap(R.drawable.en_illust_no3); break;
				case 4: illust.setBitmap(R.drawable.en_illust_no4); break;
				case 5: illust.setBitmap(R.drawable.en_illust_no5); break;
				case 6: illust.setBitmap(R.drawable.en_illust_no6); break;
				case 7: illust.setBitmap(R.drawable.en_illust_no7); break;
				case 8: illust.setBitmap(R.drawable.en_illust_no8); break;
				case 9: illust.setBitmap(R.drawable.en_illust_no9); break;
				case 10: illust.setBitmap(R.drawable.en_illust_no10); break;
				case 11: illust.setBitmap(R.drawable.en_illust_no11); break;
				case 12: illust.setBitmap(R.drawable.en_illust_no12); break;
				case 13: illust.setBitmap(R.drawable.en_illust_no13); break;
				case 14: illust.setBitmap(R.drawable.en_illust_no14); break;
				case 15: illust.setBitmap(R.drawable.en_illust_no15); break;
				case 16: illust.setBitmap(R.drawable.en_illust_no16); break;
				case 17: illust.setBitmap(R.drawable.en_illust_no17); break;
				case 18: illust.setBitmap(R.drawable.en_illust_no18); break;
				case 19: illust.setBitmap(R.drawable.en_illust_no19); break;
				case 20: illust.setBitmap(R.drawable.en_illust_no20); break;
				case 21: illust.setBitmap(R.drawable.en_illust_no21); break;
				case 22: illust.setBitmap(R.drawable.en_illust_no22); break;
				case 23: illust.setBitmap(R.drawable.en_illust_no23); break;
				case 24: illust.setBitmap(R.drawable.en_illust_no24); break;
				case 25: illust.setBitmap(R.drawable.en_illust_no25); break;
				case 26: illust.setBitmap(R.drawable.en_illust_no26); break;
				case 27: illust.setBitmap(R.drawable.en_illust_no27); break;
				case 28: illust.setBitmap(R.drawable.en_illust_no28); break;
				case 29: illust.setBitmap(R.drawable.en_illust_no29); break;
				case 30: illust.setBitmap(R.drawable.en_illust_no30); break;
				case 31: illust.setBitmap(R.drawable.en_illust_no31); break;
				case 32: illust.setBitmap(R.drawable.en_illust_no32); break;
				case 33: illust.setBitmap(R.drawable.en_illust_no33); break;
				case 34: illust.setBitmap(R.drawable.en_illust_no34); break;
				case 35: illust.setBitmap(R.drawable.en_illust_no35); break;
				case 36: illust.setBitmap(R.drawable.en_illust_no36); break;
				}
			}
			else
			{
				// A character_num outside 1 to 36 matches no case, which leaves the previous
				// illustration in place.
				switch(saveGlobal.character_num)
				{
				case 1: illust.setBitmap(R.drawable.illust_no1); break;
				case 2: illust.setBitmap(R.drawable.illust_no2); break;
				case 3: illust.setBitmap(R.drawable.illust_no3); break;
				case 4: illust.setBitmap(R.drawable.illust_no4); break;
				case 5: illust.setBitmap(R.drawable.illust_no5); break;
				case 6: illust.setBitmap(R.drawable.illust_no6); break;
				case 7: illust.setBitmap(R.drawable.illust_no7); break;
				case 8: illust.setBitmap(R.drawable.illust_no8); break;
				case 9: illust.setBitmap(R.drawable.illust_no9); break;
				case 10: illust.setBitmap(R.drawable.illust_no10); break;
				case 11: illust.setBitmap(R.drawable.illust_no11); break;
				case 12: illust.setBitmap(R.drawable.illust_no12); break;
				case 13: illust.setBitmap(R.drawable.illust_no13); break;
				case 14: illust.setBitmap(R.drawable.illust_no14); break;
				case 15: illust.setBitmap(R.drawable.illust_no15); break;
				case 16: illust.setBitmap(R.drawable.illust_no16); break;
				case 17: illust.setBitmap(R.drawable.illust_no17); break;
				case 18: illust.setBitmap(R.drawable.illust_no18); break;
				case 19: illust.setBitmap(R.drawable.illust_no19); break;
				case 20: illust.setBitmap(R.drawable.illust_no20); break;
				case 21: illust.setBitmap(R.drawable.illust_no21); break;
				case 22: illust.setBitmap(R.drawable.illust_no22); break;
				case 23: illust.setBitmap(R.drawable.illust_no23); break;
				case 24: illust.setBitmap(R.drawable.illust_no24); break;
				case 25: illust.setBitmap(R.drawable.illust_no25); break;
				case 26: illust.setBitmap(R.drawable.illust_no26); break;
				case 27: illust.setBitmap(R.drawable.illust_no27); break;
				case 28: illust.setBitmap(R.drawable.illust_no28); break;
				case 29: illust.setBitmap(R.drawable.illust_no29); break;
				case 30: illust.setBitmap(R.drawable.illust_no30); break;
				case 31: illust.setBitmap(R.drawable.illust_no31); break;
				case 32: illust.setBitmap(R.drawable.illust_no32); break;
				case 33: illust.setBitmap(R.drawable.illust_no33); break;
				case 34: illust.setBitmap(R.drawable.illust_no34); break;
				case 35: illust.setBitmap(R.drawable.illust_no35); break;
				case 36: illust.setBitmap(R.drawable.illust_no36); break;
				}
			}
			// The cached number is recorded even when no case matched, so an unmatched number is
			// not retried every frame.
			illust.tempIllustCharNumber = saveGlobal.character_num;
		}
	}
}
