/*
 * Passes the fixed values 230 and 35 to Sprite with resource and coordinates.
 */
package Scene4;

import baseClass.Sprite;

public  class  Sprite4_bar extends Sprite{

	public Sprite4_bar(int res_id, float p_x, float p_y) {
		super(res_id, 230, 35, p_x, p_y); 
	}
	
}
