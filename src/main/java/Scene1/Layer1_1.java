/*
 * Builds the first scene's base layer: a background sprite at 400,240 and a column of five sprites
 * at x 735, spaced 90 apart in y from 70 to 430.
 */
package Scene1;

import baseClass.Layer;

import com.norviLin.AniPet.R;

import mainSrc.Sprite0_2;
import mainSrc.Sprite0_3;
import mainSrc.Sprite0_4;
import mainSrc.Sprite0_5;
import mainSrc.Sprite0_bg;

//background and scene navigation buttons
public class Layer1_1 extends Layer
{
	public Sprite0_bg background = new Sprite0_bg(R.drawable.scene_bg, 400, 240);
	
	/**
	 * The first slot is a Sprite1_mark with its own image, while the other four use Sprite0 types
	 * with noimage.
	 */
	public Sprite1_mark goto_Scene1 = new Sprite1_mark(R.drawable.scene_1, 735, 70);
	public Sprite0_2 goto_Scene2 = new Sprite0_2(R.drawable.noimage, 735, 160);
	public Sprite0_3 goto_Scene3 = new Sprite0_3(R.drawable.noimage, 735, 250);
	public Sprite0_4 goto_Scene4 = new Sprite0_4(R.drawable.noimage, 735, 340);
	public Sprite0_5 goto_Scene5 = new Sprite0_5(R.drawable.noimage, 735, 430);	

	public Layer1_1(){
		
		AddSprite(background);
		
		AddSprite(goto_Scene1);
		AddSprite(goto_Scene2);
		AddSprite(goto_Scene3);
		AddSprite(goto_Scene4);
		AddSprite(goto_Scene5);
		
	}

	
}
