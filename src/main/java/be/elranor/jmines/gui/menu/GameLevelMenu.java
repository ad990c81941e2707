/*
 * Builds the level submenu. It holds four mutually exclusive level items, a check item for showing
 * the level in the frame title, a hint item and a markers check item, split into groups by
 * separators. Each item shows its icon and tooltip only when its menu.game.level icon or tooltip
 * property reads "true"; a missing key gives false. The initial check marks come from the saved
 * title setting and from the current game's marker flag and level.
 */
package be.elranor.jmines.gui.menu;

import be.elranor.jmines.Game;
import be.elranor.jmines.JMines;
import be.elranor.jmines.actions.Actions;
import be.elranor.jmines.util.Util;

import javax.swing.ButtonGroup;

public class GameLevelMenu extends GenericMenu {

    public GameLevelMenu() {
        super(Util.getText("menu.game.level"));

        // checkboxes, radiobuttons and groups
        CheckBoxMenuItem chkAutoTitle = new CheckBoxMenuItem(Actions.getShowLevelAction(),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.game.level.intitle.icon")),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.game.level.intitle.tooltip")));
        CheckBoxMenuItem chkMarks = new CheckBoxMenuItem(Actions.getMarkersAction(),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.game.level.markers.icon")),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.game.level.markers.tooltip")));
        RadioButtonMenuItem rbBeginner = new RadioButtonMenuItem(Actions.getLevel1Action(),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.game.level.1.icon")),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.game.level.1.tooltip")));
        RadioButtonMenuItem rbIntermediate = new RadioButtonMenuItem(Actions.getLevel2Action(),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.game.level.2.icon")),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.game.level.2.tooltip")));
        RadioButtonMenuItem rbExpert = new RadioButtonMenuItem(Actions.getLevel3Action(),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.game.level.3.icon")),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.game.level.3.tooltip")));
        RadioButtonMenuItem rbCustom = new RadioButtonMenuItem(Actions.getLevel4Action(),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.game.level.4.icon")),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.game.level.4.tooltip")));
        // The group is formed before the selections are set. As a result, the radio button
        // matching the game's level is the only one checked, and if the level equals none of the
        // four constants, none is checked.
        ButtonGroup btgLevels = new ButtonGroup();
        btgLevels.add(rbBeginner);
        btgLevels.add(rbIntermediate);
        btgLevels.add(rbExpert);
        btgLevels.add(rbCustom);

        // add the radiobuttons
        add(rbBeginner);
        add(rbIntermediate);
        add(rbExpert);
        add(rbCustom);
        // Menu order: the levels, a separator, the title check, a separator, then the hint item
        // and the markers check.
        addSeparator();

        // add the chkAutoTitle checkbox
        add(chkAutoTitle);
        addSeparator();

        // the hint menu item
        add(new MenuItem(Actions.getHintAction(),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.game.level.hint.icon")),
                Boolean.parseBoolean(JMines.getProperties().getProperty("menu.game.level.hint.tooltip"))));

        // add the chkMarks checkbox
        add(chkMarks);

        // set up the checkbox selections
        chkAutoTitle.setSelected(Boolean.valueOf(JMines.getProperties().getProperty("frame.title.gamelevel")));
        // The markers check mirrors the live game setting rather than a stored property, so it
        // matches the game as it is when the menu is built.
        chkMarks.setSelected(JMines.getGame().useMarkers());

        // set up the radiobutton selections
        rbBeginner.setSelected(JMines.getGame().getLevel() == Game.LEVEL1);
        rbIntermediate.setSelected(JMines.getGame().getLevel() == Game.LEVEL2);
        rbExpert.setSelected(JMines.getGame().getLevel() == Game.LEVEL3);
        rbCustom.setSelected(JMines.getGame().getLevel() == Game.LEVEL4);

    }
}
