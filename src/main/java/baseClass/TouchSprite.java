/*
 * Sprite marked with state 2 so that GameView delivers touch events to it.
 */
package baseClass;

public class TouchSprite extends Sprite{
	
	public TouchSprite(int res_img, int img_x, int img_y, float p_x, float p_y) {
		super(res_img, img_x, img_y, p_x, p_y);
		state = 2;
	}
	
		
}
