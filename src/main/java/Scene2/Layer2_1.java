/*
 * Builds the second scene's base layer: the shared background at 400,240 and five sprites in a
 * column at x 735, 90 apart in y.
 */
package Scene2;

import baseClass.Layer;

import com.norviLin.AniPet.R;

import mainSrc.Sprite0_1;
import mainSrc.Sprite0_3;
import mainSrc.Sprite0_4;
import mainSrc.Sprite0_5;
import mainSrc.Sprite0_bg;

public class Layer2_1 extends Layer
{
	public Sprite0_bg background = new Sprite0_bg(R.drawable.scene_bg, 400, 240);
	
	public Sprite0_1 goto_Scene1 = new Sprite0_1(R.drawable.noimage, 735, 70);
	/**
	 * Here the second slot, not the first, holds a mark sprite with its own image, unlike
	 * Layer1_1.
	 */
	public Sprite2_mark goto_Scene2 = new Sprite2_mark(R.drawable.scene_2, 735, 160);
	public Sprite0_3 goto_Scene3 = new Sprite0_3(R.drawable.noimage, 735, 250);
	public Sprite0_4 goto_Scene4 = new Sprite0_4(R.drawable.noimage, 735, 340);
	public Sprite0_5 goto_Scene5 = new Sprite0_5(R.drawable.noimage, 735, 430);	

	public Layer2_1(){
		
		AddSprite(background);
		
		AddSprite(goto_Scene1);
		AddSprite(goto_Scene2);
		AddSprite(goto_Scene3);
		AddSprite(goto_Scene4);
		AddSprite(goto_Scene5);
		
	}

	
}
