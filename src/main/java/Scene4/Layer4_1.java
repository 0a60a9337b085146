/*
 * Builds a layer with a background and five entries named goto_Scene1 to goto_Scene5, stacked at x
 * 735 with y stepping by 90 from 70 to 430. Only the fourth, a Sprite4_mark, gets the scene_4
 * resource; the other four share noimage.
 */
package Scene4;

import baseClass.Layer;

import com.norviLin.AniPet.R;

import mainSrc.Sprite0_1;
import mainSrc.Sprite0_2;
import mainSrc.Sprite0_3;
import mainSrc.Sprite0_5;
import mainSrc.Sprite0_bg;

public  class  Layer4_1 extends Layer{
	
	public Sprite0_bg background = new Sprite0_bg(R.drawable.scene_bg,400,240);
	public Sprite0_1 goto_Scene1 = new Sprite0_1(R.drawable.noimage,735,70);
	public Sprite0_2 goto_Scene2 = new Sprite0_2(R.drawable.noimage,735,160);
	public Sprite0_3 goto_Scene3 = new Sprite0_3(R.drawable.noimage,735,250);
	public Sprite4_mark goto_Scene4= new Sprite4_mark(R.drawable.scene_4,735,340);
	public Sprite0_5 goto_Scene5 = new Sprite0_5(R.drawable.noimage,735,430);

	public Layer4_1() {
		AddSprite(background);
		AddSprite(goto_Scene1);
		AddSprite(goto_Scene2);
		AddSprite(goto_Scene3);
		AddSprite(goto_Scene4);
		AddSprite(goto_Scene5);
	}
	
}
