/*
 * Builds the first scene's front layer: a home panel, two language buttons, four window buttons,
 * four matching windows and a close button. The saved version value picks English or default
 * images once, at construction, so a language change only shows after the layer is built again.
 * Sprite1_but and Sprite1_out reach these public fields through the director and toggle their
 * visibility, swapping between the button list and one open window.
 */
package Scene1;

import baseClass.Layer;

import com.norviLin.AniPet.R;

import saveData.saveGlobal;

public class Layer1_2 extends Layer
{
	public Sprite1_home home;
	
	public Sprite1_translate_but but_kor;
	public Sprite1_translate_but but_eng;
	
	public Sprite1_window window1;
	public Sprite1_window window2;
	public Sprite1_window window3;
	public Sprite1_window window4;

	public Sprite1_but but_window1;
	public Sprite1_but but_window2;
	public Sprite1_but but_window3;
	public Sprite1_but but_window4;
	
	public boolean isSelect = false;
	
	public Sprite1_out but_out;
	
	public Layer1_2(){
		
		// The hundreds digit of s_version holds the language: for 205, 205/100 is 2 and English
		// images load, while 105 or any other hundreds digit goes to the else branch.
		if(saveGlobal.s_version/100 == 2){ //English version
			
			home = new Sprite1_home(R.drawable.en_scene1_home, 330, 250);
			
			window1 = new Sprite1_window(R.drawable.en_scene1_home_window1, 340, 250);
			window2 = new Sprite1_window(R.drawable.en_scene1_home_window2, 340, 250);
			window3 = new Sprite1_window(R.drawable.en_scene1_home_window3, 340, 250);
			window4 = new Sprite1_window(R.drawable.en_scene1_home_window4, 340, 250);

			but_window1 = new Sprite1_but(R.drawable.en_scene1_home_but1, 485, 105, 1);
			but_window2 = new Sprite1_but(R.drawable.en_scene1_home_but2, 485, 185, 2);
			but_window3 = new Sprite1_but(R.drawable.en_scene1_home_but3, 485, 265, 3);
			but_window4 = new Sprite1_but(R.drawable.en_scene1_home_but4, 485, 345, 4);
			
			but_out = new Sprite1_out(R.drawable.scene4_out, 615, 98);
			
		}else{
			
			home = new Sprite1_home(R.drawable.scene1_home, 330, 250);
			
			window1 = new Sprite1_window(R.drawable.scene1_home_window1, 340, 250);
			window2 = new Sprite1_window(R.drawable.scene1_home_window2, 340, 250);
			window3 = new Sprite1_window(R.drawable.scene1_home_window3, 340, 250);
			window4 = new Sprite1_window(R.drawable.scene1_home_window4, 340, 250);

			but_window1 = new Sprite1_but(R.drawable.scene1_home_but1, 485, 105, 1);
			but_window2 = new Sprite1_but(R.drawable.scene1_home_but2, 485, 185, 2);
			but_window3 = new Sprite1_but(R.drawable.scene1_home_but3, 485, 265, 3);
			but_window4 = new Sprite1_but(R.drawable.scene1_home_but4, 485, 345, 4);
			
			but_out = new Sprite1_out(R.drawable.scene4_out, 615, 98);
			
		}
		
		// The language buttons sit outside the branch, so both versions share their images; true
		// marks the button that switches to Korean.
		but_kor = new Sprite1_translate_but(R.drawable.translate_but_kor, 85, 80, true);
		but_eng = new Sprite1_translate_but(R.drawable.translate_but_eng, 85, 130, false);
		
		AddSprite(home);
		
		AddSprite(but_kor);
		AddSprite(but_eng);
		
		AddSprite(window1);
		AddSprite(window2);
		AddSprite(window3);
		AddSprite(window4);
		
		AddSprite(but_window1);
		AddSprite(but_window2);
		AddSprite(but_window3);
		AddSprite(but_window4);
		
		AddSprite(but_out);

		// Windows and the close button start hidden, so only the four window buttons show until
		// one is tapped.
		window1.visible = false;
		window2.visible = false;
		window3.visible = false;
		window4.visible = false;
		
		but_out.visible = false;
	}

}
