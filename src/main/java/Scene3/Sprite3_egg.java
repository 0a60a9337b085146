/*
 * Egg sprite of fixed 190 by 249 size; Sprite3_Touch moves its x.
 */
package Scene3;

import baseClass.Sprite;

public class Sprite3_egg extends Sprite{

	public Sprite3_egg(int res_id, float p_x, float p_y) {
		super (res_id,190,249,p_x,p_y);	
	}
}
