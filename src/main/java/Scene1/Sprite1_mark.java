/*
 * A plain sprite that passes the fixed values 130 and 90 to Sprite.
 */
package Scene1;

import baseClass.Sprite;

public class Sprite1_mark extends Sprite
{

	public Sprite1_mark(int res_id, float p_x, float p_y){
		super(res_id, 130, 90, p_x, p_y);
	}
	
}
