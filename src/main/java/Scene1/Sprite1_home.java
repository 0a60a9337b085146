/*
 * A plain sprite that passes the fixed values 600 and 400 to Sprite.
 */
package Scene1;

import baseClass.Sprite;

public class Sprite1_home extends Sprite
{
	
	public Sprite1_home(int res_id, float p_x, float p_y){
		super(res_id, 600, 400, p_x, p_y);
	}
	
}
