/*
 * Passes the fixed values 150 and 35 to Sprite with resource and coordinates.
 */
package Scene4;

import baseClass.Sprite;

public  class  Sprite4_Name extends Sprite{

	public Sprite4_Name(int res_id, float p_x, float p_y) {
		super(res_id, 150, 35, p_x, p_y); 
	}
	
}
