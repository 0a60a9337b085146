/*
 * Combines Layer2_1 and Layer2_2 into one scene, adding them in that order.
 */
package Scene2;

import baseClass.Scene;

public class Scene2_2 extends Scene
{
	public Layer2_1 layer2s1 = new Layer2_1();
	public Layer2_2 layer2s2 = new Layer2_2();
	
	public Scene2_2()
	{
		AddLayer(layer2s1);
		AddLayer(layer2s2);
	}
}
