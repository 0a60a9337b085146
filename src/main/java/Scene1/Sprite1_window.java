/*
 * A plain sprite passing 600 and 350 to Sprite, hidden from construction.
 */
package Scene1;

import baseClass.Sprite;

public class Sprite1_window extends Sprite
{
	
	public Sprite1_window(int res_id, float p_x, float p_y){
		super(res_id, 600, 350, p_x, p_y);
		visible = false;
	}

}
