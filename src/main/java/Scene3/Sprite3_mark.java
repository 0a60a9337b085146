/*
 * Menu marker sprite of fixed 130 by 90 size for this scene's entry.
 */
package Scene3;

import baseClass.Sprite;

public class Sprite3_mark extends Sprite{

	public Sprite3_mark(int res_id, float p_x, float p_y) {
		super (res_id, 130, 90, p_x, p_y);
		
	}

}
