/*
 * Sprite of fixed 600 by 80 size; Layer3_2 adds it after the bar.
 */
package Scene3;

import baseClass.Sprite;

public class Sprite3_hp extends Sprite{

	public Sprite3_hp(int res_id, float p_x, float p_y) {
		super (res_id, 600, 80, p_x,p_y);	
	}	
}
