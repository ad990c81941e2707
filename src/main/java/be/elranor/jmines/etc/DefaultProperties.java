package be.elranor.jmines.etc;

import be.elranor.jmines.Game;

import java.util.Properties;

/**
 * Default application properties. <code>JMines</code> reads
 * <code>~/.jmines/jmines.properties</code> over these, key by key.
 * Accelerator keys are left out: each action has its own fallback.
 */
@SuppressWarnings("serial")
public class DefaultProperties extends Properties {

	/**
	 * Constructs the default properties.
	 */
	public DefaultProperties() {
		super();

		// Game
		this.setProperty("game.time.available", Integer.toString(Game.MAX_TIME));
		this.setProperty("game.level", Integer.toString(Game.LEVEL1));
		this.setProperty("game.level.custom.rows", Integer.toString(Game.LEVEL4_ROWS));
		this.setProperty("game.level.custom.cols", Integer.toString(Game.LEVEL4_COLS));
		this.setProperty("game.level.custom.mines", Integer.toString(Game.LEVEL4_MINES));
		this.setProperty("game.level.markers.use", "false");
		this.setProperty("game.sounds", "false");

		// Frame, mine field, status bar and toolbar
		this.setProperty("frame.title.gamelevel", "false");
		this.setProperty("minefield.tiles.size", "3");
		this.setProperty("statusbar.menutips", "true");
		this.setProperty("toolbar.icons.size.large", "32");

		// Menu icons and tooltips
		final String[] menus = { "menu.game.new", "menu.game.level.1", "menu.game.level.2", "menu.game.level.3",
				"menu.game.level.4", "menu.game.level.intitle", "menu.game.level.hint", "menu.game.level.markers",
				"menu.game.sounds", "menu.game.highscore", "menu.game.quit", "menu.help.content", "menu.help.about" };
		for (int m = 0; m < menus.length; m++) {
			this.setProperty(menus[m] + ".icon", "true");
			this.setProperty(menus[m] + ".tooltip", "false");
		}
	}
}
