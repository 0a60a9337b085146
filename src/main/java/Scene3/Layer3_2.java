/*
 * Builds the egg layer from a tree, the egg, three overlay sprites, a touch area and the health
 * display, then places the bar and picks the overlays from the shared static egg count.
 * Sprite3_Touch later moves, re-places and re-shows these same public sprites through the
 * director.
 */
package Scene3;

import baseClass.Layer;

import com.norviLin.AniPet.R;

import saveData.saveGlobal;

public class Layer3_2 extends Layer  {
	

	
	public Sprite3_egg egg = new Sprite3_egg(R.drawable.scene3_egg, 350, 175);
	public Sprite3_tree0 tree0 = new Sprite3_tree0(R.drawable.scene3_tree0, 350, 270);
	public Sprite3_tree1 tree1 = new Sprite3_tree1(R.drawable.scene3_tree1, 347, 301);

	
	public Sprite3_crash1 crash1 = new Sprite3_crash1(R.drawable.scene3_crash1, 292, 152);
	public Sprite3_crash2 crash2 = new Sprite3_crash2(R.drawable.scene3_crash2, 373, 139);
	public Sprite3_crash3 crash3 = new Sprite3_crash3(R.drawable.scene3_crash3, 354, 161);
	
	
	public Sprite3_hp hp = new Sprite3_hp(R.drawable.scene3_hp, 292, 415);
	public Sprite3_hp_bar hp_bar = new Sprite3_hp_bar(R.drawable.scene3_hp_bar, 357, 416);
	/**
	 * Bar x position last computed by calculate_hp.
	 */
	private int hp_position;
	public Sprite3_hp_point hp_point = new Sprite3_hp_point(R.drawable.noimage,230,425);
	public Sprite3_Touch touch = new Sprite3_Touch(R.drawable.noimage, 350, 210);
	
	public saveGlobal m_saveGlobal = new saveGlobal();
	
	public Layer3_2(){ // 3번씬 2번레이어 
		
		AddSprite(tree0);
		AddSprite(egg);
		AddSprite(tree1);
		
		AddSprite(crash1);
		AddSprite(crash2);
		AddSprite(crash3);
	
		AddSprite(touch);
		
		AddSprite(hp_bar);
		AddSprite(hp);
		AddSprite(hp_point);
		calculate_hp();
		
		
		
		
		// Same thresholds as Touch_Up: at or below 0 nothing shows, below 7000 all three overlays,
		// below 15000 two, below 23000 one, otherwise none.
		if(saveGlobal.s_eggCount<=0)	{			
			egg.visible = false;
			crash1.visible = false;
			crash2.visible = false;
			crash3.visible = false;							
		}
		
		else if(saveGlobal.s_eggCount<7000){
			crash1.visible = true;
			crash2.visible = true;
			crash3.visible = true;	
		}			
		else if(saveGlobal.s_eggCount<15000){
			crash1.visible = true;
			crash2.visible = true;
			crash3.visible = false;			
		}
		else if(saveGlobal.s_eggCount<23000){
			crash1.visible = true;
			crash2.visible = false;
			crash3.visible = false;			
		}
		else{
			crash1.visible = false;
			crash2.visible = false;
			crash3.visible = false;			
		}
		
		
		
	}
	
	/**
	 * Maps the count linearly onto the bar's x: 30000 gives 357, its starting x, 15000 gives 149,
	 * and 0 gives -58; the cast truncates toward zero.
	 */
	void calculate_hp(){
		hp_position = (int) ( (saveGlobal.s_eggCount / 30000.0f) * 415 - 58);
		hp_bar.point_x = hp_position;
	}
	
}
