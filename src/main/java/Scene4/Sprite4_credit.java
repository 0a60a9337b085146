/*
 * Image sprite built with the fixed constants 600 and 350, and hidden until a caller sets visible.
 */
package Scene4;

import baseClass.Sprite;

public class Sprite4_credit extends Sprite
{
	public Sprite4_credit( int res_id, float p_x, float p_y )
	{
		super( res_id, 600, 350, p_x, p_y );

		// Starts hidden.
		this.visible = false;
	}
}
