/*
 * Overlay sprite of fixed 89 by 114 size; the caller supplies its image and position.
 */
package Scene3;

import baseClass.Sprite;

public class Sprite3_crash2 extends Sprite {

	public Sprite3_crash2(int res_id, float p_x, float p_y) {
		super (res_id, 89, 114, p_x, p_y);	
	}
}
