/*
 * Builds the scene's base layer: a background sprite followed by a column of five menu sprites at
 * x 735, spaced 90 apart from y 70 to 430. Only the third entry, this scene's marker, has a real
 * image; the other four use noimage.
 */
package Scene3;

import baseClass.Layer;

import com.norviLin.AniPet.R;

import mainSrc.Sprite0_1;
import mainSrc.Sprite0_2;
import mainSrc.Sprite0_4;
import mainSrc.Sprite0_5;
import mainSrc.Sprite0_bg;

public class Layer3_1 extends Layer  {

	

	public Sprite0_bg background = new Sprite0_bg(R.drawable.scene_bg,400,240);

	public Sprite0_1 goto_Scene1 = new Sprite0_1(R.drawable.noimage,735,70);	
	public Sprite0_2 goto_Scene2 = new Sprite0_2(R.drawable.noimage,735,160);
	public Sprite3_mark goto_Scene3 = new Sprite3_mark(R.drawable.scene_3,735,250);
	public Sprite0_4 goto_Scene4 = new Sprite0_4(R.drawable.noimage,735,340);
	public Sprite0_5 goto_Scene5 = new Sprite0_5(R.drawable.noimage,735,430);
	
	public Layer3_1(){	
		//-- 배경
		AddSprite(background);	
		
		//--- 메뉴
		AddSprite(goto_Scene1);	
		AddSprite(goto_Scene2);	
		AddSprite(goto_Scene3);	
		AddSprite(goto_Scene4);	
		AddSprite(goto_Scene5);	
	
	}
	
}
