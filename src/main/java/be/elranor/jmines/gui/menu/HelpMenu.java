/*
 * Builds the Help menu with a content item and an About item. Each shows its icon and tooltip only
 * when the matching menu.help property reads "true".
 */
package be.elranor.jmines.gui.menu;

import be.elranor.jmines.JMines;
import be.elranor.jmines.actions.Actions;
import be.elranor.jmines.util.Util;

public class HelpMenu extends GenericMenu {

    public HelpMenu() {
        super(Util.getText("menu.help"));
        add(new MenuItem(Actions.getHelpAction(),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.help.content.icon")),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.help.content.tooltip"))));
        add(new MenuItem(Actions.getAboutAction(),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.help.about.icon")),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.help.about.tooltip"))));
    }
}
