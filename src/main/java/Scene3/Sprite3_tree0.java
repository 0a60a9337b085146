/*
 * Tree sprite of fixed 392 by 193 size, added before the egg.
 */
package Scene3;

import baseClass.Sprite;

public class Sprite3_tree0 extends Sprite{

	public Sprite3_tree0(int res_id, float p_x, float p_y) {
		super (res_id, 392, 193, p_x, p_y);	
	}
}
