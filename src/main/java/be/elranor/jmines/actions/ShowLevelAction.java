/*
 * Toggles whether the game level appears in the window title. The property is flipped first, and
 * then the frame's setTitle is called with no argument. The constructor sets texts, the help topic
 * ID, the generic icon and a Ctrl+Alt+L fallback shortcut.
 */
package be.elranor.jmines.actions;

import be.elranor.jmines.JMines;
import be.elranor.jmines.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

final class ShowLevelAction extends GenericAction {

  public static final String ID = "010550";
  public static final String ICON = "action";
  public static final String HELPID = "gamelevelshow";

  ShowLevelAction() {
   super(ID);
   putValue(Action.NAME, Util.getText("menu.game.level.intitle"));
   putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.game.level.intitle.tip"));
   putValue(Action.LONG_DESCRIPTION, HELPID);
   putValue(Action.SMALL_ICON, JMines.getIcons22().getObject(ICON));
   putValue(Action.LARGE_ICON_KEY, JMines.getIcons(GenericAction.iLargeIconSize).getObject(ICON));
   KeyStroke ks = KeyStroke.getKeyStroke(JMines.getProperties().getProperty("menu.game.level.intitle.accelerator"));
   if (ks != null) {
    putValue(Action.ACCELERATOR_KEY, ks);
   } else {
    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_L, KeyEvent.CTRL_MASK+KeyEvent.ALT_MASK));
   }
  }

  public void actionPerformed(ActionEvent event) {
   // Boolean.valueOf treats null, or anything but "true" in any case, as false. An unset property
   // therefore turns the level display on at the first toggle.
   boolean b = Boolean.valueOf(JMines.getProperties().getProperty("frame.title.gamelevel")).booleanValue();
   JMines.getProperties().setProperty("frame.title.gamelevel", Boolean.toString(!b));
   // Called only after the property has been stored, since no value is handed to setTitle here.
   JMines.getApplicationFrame().setTitle();
  }
}
