/*
 * Builds the scene from two layers, adding Layer4_1 before Layer4_2.
 */
package Scene4;

import baseClass.Scene;

//Sceneクラスを継承している
public  class  Scene4_2 extends Scene{

	// 描画物の中身の初期化をここの行う
	public Layer4_1 layer4s1 = new Layer4_1();
	public Layer4_2 layer4s2 = new Layer4_2();

	public Scene4_2() {
		AddLayer(layer4s1);
		AddLayer(layer4s2);
	}
}
