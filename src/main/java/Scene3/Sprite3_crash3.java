/*
 * Overlay sprite of fixed 177 by 74 size; the caller supplies its image and position.
 */
package Scene3;

import baseClass.Sprite;

public class Sprite3_crash3 extends Sprite {

	public Sprite3_crash3(int res_id, float p_x, float p_y) {
		super (res_id, 177, 74, p_x, p_y);	
	}
}
