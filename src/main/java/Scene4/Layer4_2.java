/*
 * Builds an options panel and keeps its bars in step with saved settings. The constructor creates,
 * for each setting, a row label, four bar images and a click sprite. It also creates a credit
 * image and its out sprite, and registers all of them with AddSprite. Each update reads the static
 * saveGlobal fields s_Size, s_Gravity, s_activity and s_ticket and shows only the bar matching
 * each value. It then picks one of two row-four labels from Option.UseTicket. The panel reflects
 * those fields only once update runs after they change.
 */
package Scene4;

import baseClass.Layer;

import com.norviLin.AniPet.R;

import saveData.saveGlobal;

public  class  Layer4_2 extends Layer{

	public saveGlobal m_saveGlobal = new saveGlobal();
	/**
	 * Never passed to AddSprite; update reads only its UseTicket flag, which decides which
	 * row-four label shows.
	 */
	public Sprite4_option Option = new Sprite4_option();

	public Sprite4_credit Credit;
	public Sprite4_out Credit_out;


	public Sprite4_Name name1;
	public Sprite4_Name name2;
	public Sprite4_Name name3;
	public Sprite4_Name name4_y;
	public Sprite4_Name name4_n;
	public Sprite4_Name name5;
	public Sprite4_Name name6;

	public Sprite4_bar bar1_0;
	public Sprite4_bar bar1_1;
	public Sprite4_bar bar1_2;
	public Sprite4_bar bar1_3;
	public Sprite4_bar bar2_0;
	public Sprite4_bar bar2_1;
	public Sprite4_bar bar2_2;
	public Sprite4_bar bar2_3;
	public Sprite4_bar bar3_0;
	public Sprite4_bar bar3_1;
	public Sprite4_bar bar3_2;
	public Sprite4_bar bar3_3;
	public Sprite4_bar bar4_0;
	public Sprite4_bar bar4_1;
	public Sprite4_bar bar4_2;
	public Sprite4_bar bar4_3;

	public Sprite4_click click1;
	public Sprite4_click click2;
	public Sprite4_click click3;
	public Sprite4_click click4;
	public Sprite4_click click5;
	public Sprite4_click click6;
	

	

	public Layer4_2() {

		// Integer division drops the last two digits, so an s_version of 250 gives 2 and selects
		// the en_ credit image, while 199 gives 1 and falls to the else branch.
		if(saveGlobal.s_version/100==2)Credit = new Sprite4_credit(R.drawable.en_scene4_credit,340,250);
		else Credit = new Sprite4_credit(R.drawable.scene4_credit,340,250);

		Credit_out = new Sprite4_out(R.drawable.scene4_out,615,98);

		name1 = new Sprite4_Name(R.drawable.scene4_option1,120,65);
		name2 = new Sprite4_Name(R.drawable.scene4_option2,120,140);
		name3 = new Sprite4_Name(R.drawable.scene4_option3,120,215);
		// Both row-four labels share one position at y 435, below rows five (285) and six (360),
		// so only one of them should be visible at a time.
		name4_y = new Sprite4_Name(R.drawable.scene4_option4_y,120,435);
		name4_n = new Sprite4_Name(R.drawable.scene4_option4_n,120,435);
		name5 = new Sprite4_Name(R.drawable.scene4_option5,120,285);
		name6 = new Sprite4_Name(R.drawable.scene4_option6,120,360);	
		
		// The n label shows until the first update consults Option.UseTicket.
		name4_y.visible = false;
		name4_n.visible = true;

		// Each row stacks four bar images at one point, differing only in resource; update hides
		// all but the one matching the setting.
		bar1_0 = new Sprite4_bar(R.drawable.scene4_bar0,320,65);
		bar1_1 = new Sprite4_bar(R.drawable.scene4_bar1,320,65);
		bar1_2 = new Sprite4_bar(R.drawable.scene4_bar2,320,65);
		bar1_3 = new Sprite4_bar(R.drawable.scene4_bar3,320,65);
		
		bar2_0 = new Sprite4_bar(R.drawable.scene4_bar0,320,140);
		bar2_1 = new Sprite4_bar(R.drawable.scene4_bar1,320,140);
		bar2_2 = new Sprite4_bar(R.drawable.scene4_bar2,320,140);
		bar2_3 = new Sprite4_bar(R.drawable.scene4_bar3,320,140);
		
		bar3_0 = new Sprite4_bar(R.drawable.scene4_bar0,320,215);
		bar3_1 = new Sprite4_bar(R.drawable.scene4_bar1,320,215);
		bar3_2 = new Sprite4_bar(R.drawable.scene4_bar2,320,215);
		bar3_3 = new Sprite4_bar(R.drawable.scene4_bar3,320,215);
		
		// Row four's bars sit at y 435 to line up with name4 and click4; rows five and six get no
		// bars.
		bar4_0 = new Sprite4_bar(R.drawable.scene4_bar0,320,435);
		bar4_1 = new Sprite4_bar(R.drawable.scene4_bar1,320,435);
		bar4_2 = new Sprite4_bar(R.drawable.scene4_bar2,320,435);
		bar4_3 = new Sprite4_bar(R.drawable.scene4_bar3,320,435);

		// The last argument numbers each click sprite 1 to 6 by label row, not by screen order,
		// since click4 is lowest at y 435.
		click1 = new Sprite4_click(R.drawable.scene4_click,480,65,1);
		click2 = new Sprite4_click(R.drawable.scene4_click,480,140,2);
		click3 = new Sprite4_click(R.drawable.scene4_click,480,215,3);
		click4 = new Sprite4_click(R.drawable.scene4_click,480,435,4);
		click5 = new Sprite4_click(R.drawable.scene4_click,480,285,5);
		click6 = new Sprite4_click(R.drawable.scene4_click,480,360,6);
		
		AddSprite(name1);
		AddSprite(name2);
		AddSprite(name3);
		AddSprite(name4_y);
		AddSprite(name4_n);
		AddSprite(name5);
		AddSprite(name6);

		AddSprite(bar1_0);
		AddSprite(bar1_1);
		AddSprite(bar1_2);
		AddSprite(bar1_3);
		AddSprite(bar2_0);
		AddSprite(bar2_1);
		AddSprite(bar2_2);
		AddSprite(bar2_3);
		AddSprite(bar3_0);
		AddSprite(bar3_1);
		AddSprite(bar3_2);
		AddSprite(bar3_3);
		AddSprite(bar4_0);
		AddSprite(bar4_1);
		AddSprite(bar4_2);
		AddSprite(bar4_3);

		AddSprite(click1);
		AddSprite(click2);
		AddSprite(click3);
		AddSprite(click4);
		AddSprite(click5);
		AddSprite(click6);

		AddSprite(Credit);
		AddSprite(Credit_out);
	}
	
	@Override
	public void update() {
		// 各設定値(0〜3)に応じたバーだけを表示する
		switch(saveGlobal.s_Size){
		// For s_Size 2 only bar1_2 stays visible; a value outside 0 to 3 matches no case and the
		// row keeps its previous bars.
		case 0:
			bar1_1.visible = false;
			bar1_2.visible = false;
			bar1_3.visible = false;
			bar1_0.visible = true;
			break;
		case 1:
			bar1_1.visible = true;
			bar1_2.visible = false;
			bar1_3.visible = false;
			bar1_0.visible = false;
			break;
		case 2:
			bar1_1.visible = false;
			bar1_2.visible = true;
			bar1_3.visible = false;
			bar1_0.visible = false;
			break;
		case 3:
			bar1_1.visible = false;
			bar1_2.visible = false;
			bar1_3.visible = true;
			bar1_0.visible = false;
			break;
		}
		
		// The second row follows s_Gravity the same way.
		switch(saveGlobal.s_Gravity){
		case 0:
			bar2_1.visible = false;
			bar2_2.visible = false;
			bar2_3.visible = false;
			bar2_0.visible = true;
			break;
		case 1:
			bar2_1.visible = true;
			bar2_2.visible = false;
			bar2_3.visible = false;
			bar2_0.visible = false;
			break;
		case 2:
			bar2_1.visible = false;
			bar2_2.visible = true;
			bar2_3.visible = false;
			bar2_0.visible = false;
			break;
		case 3:
			bar2_1.visible = false;
			bar2_2.visible = false;
			bar2_3.visible = true;
			bar2_0.visible = false;
			break;
		}

		switch(saveGlobal.s_activity){
		case 0:
			bar3_1.visible = false;
			bar3_2.visible = false;
			bar3_3.visible = false;
			bar3_0.visible = true;
			break;
		case 1:
			bar3_1.visible = true;
			bar3_2.visible = false;
			bar3_3.visible = false;
			bar3_0.visible = false;
			break;
		case 2:
			bar3_1.visible = false;
			bar3_2.visible = true;
			bar3_3.visible = false;
			bar3_0.visible = false;
			break;
		case 3:
			bar3_1.visible = false;
			bar3_2.visible = false;
			bar3_3.visible = true;
			bar3_0.visible = false;
			break;
		}
		
		// Row four follows s_ticket, independent of Option.UseTicket, which only swaps the label.
		switch(saveGlobal.s_ticket){
		case 0:
			bar4_1.visible = false;
			bar4_2.visible = false;
			bar4_3.visible = false;
			bar4_0.visible = true;
			break;
		case 1:
			bar4_1.visible = true;
			bar4_2.visible = false;
			bar4_3.visible = false;
			bar4_0.visible = false;
			break;
		case 2:
			bar4_1.visible = false;
			bar4_2.visible = true;
			bar4_3.visible = false;
			bar4_0.visible = false;
			break;
		case 3:
			bar4_1.visible = false;
			bar4_2.visible = false;
			bar4_3.visible = true;
			bar4_0.visible = false;
			break;
		}

		// The label swap reads the Option sprite's field rather than saveGlobal.
		if(Option.UseTicket){
			name4_y.visible = true;
			name4_n.visible = false;
		}else{
			name4_y.visible = false;
			name4_n.visible = true;				
		}
		

		
	}
	
	
}
