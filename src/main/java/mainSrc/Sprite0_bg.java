/*
 * A plain 800 by 480 sprite at the given position.
 */
package mainSrc;

import baseClass.Sprite;

public class Sprite0_bg extends Sprite {

	public Sprite0_bg(int res_id, float p_x, float p_y) {
		super(res_id, 800, 480, p_x, p_y);
	}
}
