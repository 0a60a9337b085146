/*
 * Overlay sprite of fixed 54 by 65 size; the caller supplies its image and position.
 */
package Scene3;

import baseClass.Sprite;

public class Sprite3_crash1 extends Sprite {

	public Sprite3_crash1(int res_id, float p_x, float p_y) {
		super (res_id, 54, 65, p_x, p_y);	
	}
}
