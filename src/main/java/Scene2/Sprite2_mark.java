/*
 * Plain sprite with a fixed 130 by 90 size.
 */
package Scene2;

import baseClass.Sprite;

public class Sprite2_mark extends Sprite
{
	public Sprite2_mark(int res_id,float p_x,float p_y)
	{
		super(res_id,130,90,p_x,p_y);
	}
}
