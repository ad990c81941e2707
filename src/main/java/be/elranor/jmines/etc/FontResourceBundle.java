/*
 * Supplies the fonts of the dialogs, the high score and link labels, the game button, the LCDs and
 * the tiles, which callers fetch by key with getObject and cast to Font.
 */
package be.elranor.jmines.etc;

import java.awt.Font;
import java.util.ListResourceBundle;

/**
 * Fonts of the application, by key.
 */
public class FontResourceBundle extends ListResourceBundle {

	/**
	 * @return the key and font pairs of this bundle
	 */
	@Override
	protected Object[][] getContents() {
		// Sizes are in points; Tile calls deriveFont on font.label.tile to get a size from the
		// tile edge, so only that entry's face and style reach the tiles.
		return new Object[][] {
				{ "font.dialog.header1", new Font(Font.DIALOG, Font.BOLD, 18) },
				{ "font.dialog.label", new Font(Font.DIALOG, Font.PLAIN, 12) },
				{ "font.dialog.subscript", new Font(Font.DIALOG, Font.PLAIN, 10) },
				{ "font.label.highscore", new Font(Font.DIALOG, Font.PLAIN, 12) },
				{ "font.label.url", new Font(Font.DIALOG, Font.PLAIN, 12) },
				{ "font.button.game", new Font(Font.MONOSPACED, Font.BOLD, 14) },
				{ "font.label.lcd", new Font(Font.MONOSPACED, Font.BOLD, 20) },
				{ "font.label.tile", new Font(Font.SANS_SERIF, Font.BOLD, 12) } };
	}
}
