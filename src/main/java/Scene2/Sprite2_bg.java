/*
 * Plain backdrop sprite with a fixed 580 by 290 size.
 */
package Scene2;

import baseClass.Sprite;

public class Sprite2_bg extends Sprite
{
	public Sprite2_bg(int res_id,float p_x,float p_y)
	{
		super(res_id,580,290,p_x,p_y);
	}
}
