/*
 * Scene joining the menu layer and the egg layer, added in that order.
 */
package Scene3;

import baseClass.Scene;

public class Scene3_2 extends Scene {
	
	
	public Layer3_1 layer3s1 = new Layer3_1();
	public Layer3_2 layer3s2 = new Layer3_2();
	
	public Scene3_2(){			
		AddLayer(layer3s1);	// 씬과 레이어 연결
		AddLayer(layer3s2);
	}
}
