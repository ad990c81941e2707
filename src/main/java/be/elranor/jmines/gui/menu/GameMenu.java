/*
 * Builds the Game menu: New, the level submenu, a sounds check item, High Scores and Quit, with
 * separators before High Scores and before Quit. Icons and tooltips follow the matching menu.game
 * properties, where a missing key hides them.
 */
package be.elranor.jmines.gui.menu;

import be.elranor.jmines.JMines;
import be.elranor.jmines.actions.Actions;
import be.elranor.jmines.util.Util;

public class GameMenu extends GenericMenu {

    public GameMenu() {
        super(Util.getText("menu.game"));
        add(new MenuItem(Actions.getNewGameAction(),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.game.new.icon")),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.game.new.tooltip"))));
        add(new GameLevelMenu());
        CheckBoxMenuItem chkSounds = new CheckBoxMenuItem(Actions.getSoundsAction(),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.game.sounds.icon")),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.game.sounds.tooltip")));
        add(chkSounds);
        addSeparator();
        add(new MenuItem(Actions.getHighScoreAction(),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.game.highscore.icon")),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.game.highscore.tooltip"))));
        addSeparator();
        add(new MenuItem(Actions.getQuitAction(),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.game.quit.icon")),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.game.quit.tooltip"))));
        // Set after the item is added; it reflects the game's sound flag at the time the menu is
        // built, not a stored property.
        chkSounds.setSelected(JMines.getGame().useSounds());
    }
}
