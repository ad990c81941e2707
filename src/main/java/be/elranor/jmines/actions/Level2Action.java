/*
 * Switches to the second preset level and restarts the game. The constructor sets texts, the
 * manual anchor, the generic icon and a Ctrl+Shift+2 shortcut, unless the properties override it.
 */
package be.elranor.jmines.actions;

import be.elranor.jmines.Game;
import be.elranor.jmines.JMines;
import be.elranor.jmines.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

final class Level2Action extends GenericAction {

  public static final String ID = "010514";
  public static final String ICON = "action";
  public static final String URL = "docs/manual/menus.html#010514";

  Level2Action() {
   super(ID);
   putValue(Action.NAME, Util.getText("menu.game.level.2"));
   putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.game.level.2.tip"));
   putValue(Action.LONG_DESCRIPTION, URL);
   putValue(Action.SMALL_ICON, JMines.getIcons22().getObject(ICON));
   putValue(Action.LARGE_ICON_KEY, JMines.getIcons(GenericAction.iLargeIconSize).getObject(ICON));
   KeyStroke ks = KeyStroke.getKeyStroke(JMines.getProperties().getProperty("menu.game.level.2.accelerator"));
   if (ks != null) {
    putValue(Action.ACCELERATOR_KEY, ks);
   } else {
    // Used only when the accelerator property is absent or unparsable. The two distinct mask bits
    // add up to Ctrl and Shift together.
    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_2, KeyEvent.SHIFT_MASK+KeyEvent.CTRL_MASK));
   }
  }

  public void actionPerformed(ActionEvent event) {
   // setLevel must come before startNew; in the reverse order the new game would still use the old
   // level.
   JMines.getGame().setLevel(Game.LEVEL2);
   JMines.getGame().startNew();
  }
}
