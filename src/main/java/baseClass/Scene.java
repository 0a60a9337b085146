/*
 * Ordered list of layers. AlwaysRun runs the scene's update and then each layer's update pass,
 * ShowLayer draws layers in insertion order so later layers paint over earlier ones, and
 * recycleBitmap frees every sprite bitmap.
 */
package baseClass;

import android.graphics.Canvas;

import java.util.ArrayList;

public class Scene extends Global{
	
	public ArrayList<Layer> SubLayer;
	private int Subnum = 0;
	
	public Scene()
	{
		SubLayer = new ArrayList<Layer>();
	}
	
	public void AddLayer(Layer m_Add) 
	{
		SubLayer.add( m_Add);
		Subnum++;		
	}
	
	public void ShowLayer(Canvas canvas) {
		if(Subnum != 0){
			for(int i = 0; i < Subnum; i++)
				SubLayer.get(i).ShowSprite(canvas);		
		}
			
	}
	
	public int getSubnum()
	{
		return Subnum;
	}
	
	public void update()
	{
		
	}

	public void AlwaysRun() {
		
		update();
		for(int i = 0; i < Subnum; i++)
		{
			if ( SubLayer.get(i) != null)
				SubLayer.get(i).AlwaysRun();	
		}
	}
	
	public void recycleBitmap()
	{
		for(int i = 0; i < Subnum; i++)
			SubLayer.get(i).recycleBitmap();
	}
	
}
