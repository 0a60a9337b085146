/*
 * Plain image sprite that passes the fixed constants 130 and 90 to Sprite.
 */
package Scene4;

import baseClass.Sprite;

public class Sprite4_mark extends Sprite
{
	public Sprite4_mark( int res_id, float p_x, float p_y )
	{
		super( res_id, 130, 90, p_x, p_y );
	}
}
