/*
 * Bar sprite of fixed 430 by 60 size; calculate_hp sets its x.
 */
package Scene3;

import baseClass.Sprite;

public class Sprite3_hp_bar extends Sprite {
	
	public Sprite3_hp_bar(int res_id, float p_x, float p_y){	
		super(res_id, 430,60,p_x,p_y);		
	}

}
