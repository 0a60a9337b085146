/*
 * Tree sprite of fixed 347 by 117 size, added after the egg.
 */
package Scene3;

import baseClass.Sprite;

public class Sprite3_tree1 extends Sprite{

	public Sprite3_tree1(int res_id, float p_x, float p_y) {
		super (res_id, 347, 117, p_x, p_y);	
	}
}
