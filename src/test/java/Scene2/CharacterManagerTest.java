/*
 * Checks CharacterManager's page wrap with 36 pets and no Host: from page 1, PageDown gives page
 * 12, and PageUp from page 12 gives page 1.
 */
package Scene2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import saveData.saveGlobal;

public class CharacterManagerTest {

	@Test
	public void pagesWrapAtBothEnds() {
		saveGlobal.character_max = 36;
		CharacterManager pages = new CharacterManager();
		pages.PageDown();
		assertEquals(12, CharacterManager.currentPage);
		pages.PageUp();
		assertEquals(1, CharacterManager.currentPage);
		pages.PageUp();
		assertEquals(2, CharacterManager.currentPage);
	}
}
