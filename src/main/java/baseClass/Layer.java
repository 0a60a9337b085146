/*
 * Ordered sprite container: AlwaysRun updates the layer and then each sprite, and ShowSprite moves
 * and draws the sprites in insertion order unless the layer is hidden.
 */
package baseClass;

import android.graphics.Canvas;

import java.util.ArrayList;

public class Layer extends Global{
	
	public ArrayList<Sprite> SubSprite = new ArrayList<Sprite>();
	/**
	 * Counts AddSprite calls, and the loops use it as the list size, so sprites must be added only
	 * through AddSprite.
	 */
	private int Subnum = 0;
	public boolean visible;
	
	public Layer()
	{		
		visible = true;
	}
	
	public void AddSprite(Sprite m_Add) {
		SubSprite.add( m_Add);
		Subnum++;		
	}
	
	public void ShowSprite(Canvas canvas) {
		if(visible == true && Subnum != 0){

			for(int i = 0; i < Subnum; i++)
			{						
				SubSprite.get(i).MovingSprite();				
				SubSprite.get(i).DrawSprite(canvas);
			}
		}	
	}
	
	public int getSubnum()
	{
		return Subnum;
	}
	
	public void update() {
		
	}

	public void AlwaysRun() {
	
		update();
		for(int i = 0; i < Subnum; i++)
		{
			if ( SubSprite.get(i) != null)			
				SubSprite.get(i).update();
		}

	}
	
	public void recycleBitmap()
	{
		for(int i = 0; i < Subnum; i++)
			SubSprite.get(i).recycleBitmap();
	}
	
}
