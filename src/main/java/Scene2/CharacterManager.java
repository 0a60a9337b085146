/*
 * Tracks a wrapping page index over the characters in static fields, three per page, so every
 * instance shares one position.
 */
package Scene2;

import saveData.saveGlobal;

public class CharacterManager{
	
	public static int currentPage;
	public static int maxPage;
	public static int tempPage;
	
	
	
	public CharacterManager(){

		currentPage = 1;
		tempPage = 0;
		// Rounds up: 7 characters give 9/3 = 3 pages.
		maxPage = (saveGlobal.character_max + 2) / 3;

	}
	
	public void PageDown(){
		if(currentPage <= 1)
			currentPage = maxPage;
		else
			currentPage--;
	}
	
	public void PageUp(){
		if(currentPage >= maxPage)
			currentPage = 1;
		else
			currentPage++;
	}
	
}
