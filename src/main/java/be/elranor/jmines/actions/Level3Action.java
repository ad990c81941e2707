/*
 * Switches to the third preset level and starts a fresh game there. The constructor sets texts,
 * the manual anchor, the generic icon and a Ctrl+Shift+3 shortcut, unless the properties name
 * another.
 */
package be.elranor.jmines.actions;

import be.elranor.jmines.Game;
import be.elranor.jmines.JMines;
import be.elranor.jmines.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

final class Level3Action extends GenericAction {

  public static final String ID = "010516";
  public static final String ICON = "action";
  public static final String URL = "docs/manual/menus.html#010516";

  Level3Action() {
   super(ID);
   putValue(Action.NAME, Util.getText("menu.game.level.3"));
   putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.game.level.3.tip"));
   putValue(Action.LONG_DESCRIPTION, URL);
   putValue(Action.SMALL_ICON, JMines.getIcons22().getObject(ICON));
   putValue(Action.LARGE_ICON_KEY, JMines.getIcons(GenericAction.iLargeIconSize).getObject(ICON));
   KeyStroke ks = KeyStroke.getKeyStroke(JMines.getProperties().getProperty("menu.game.level.3.accelerator"));
   if (ks != null) {
    putValue(Action.ACCELERATOR_KEY, ks);
   } else {
    // This fallback applies when getKeyStroke returns null for a missing or malformed property
    // string.
    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_3, KeyEvent.SHIFT_MASK+KeyEvent.CTRL_MASK));
   }
  }

  public void actionPerformed(ActionEvent event) {
   // Setting the level first ensures startNew builds the game at the third level rather than the
   // one in effect before.
   JMines.getGame().setLevel(Game.LEVEL3);
   JMines.getGame().startNew();
  }
}
