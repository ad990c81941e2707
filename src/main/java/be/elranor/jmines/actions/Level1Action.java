/*
 * Switches to the first preset level and starts a new game at it. The constructor sets texts, the
 * manual anchor, the generic icon and a Ctrl+Shift+1 shortcut, unless the properties give another.
 */
package be.elranor.jmines.actions;

import be.elranor.jmines.Game;
import be.elranor.jmines.JMines;
import be.elranor.jmines.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

final class Level1Action extends GenericAction {

  public static final String ID = "010512";
  public static final String ICON = "action";
  public static final String URL = "docs/manual/menus.html#010512";

  Level1Action() {
   super(ID);
   putValue(Action.NAME, Util.getText("menu.game.level.1"));
   putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.game.level.1.tip"));
   putValue(Action.LONG_DESCRIPTION, URL);
   putValue(Action.SMALL_ICON, JMines.getIcons22().getObject(ICON));
   putValue(Action.LARGE_ICON_KEY, JMines.getIcons(GenericAction.iLargeIconSize).getObject(ICON));
   KeyStroke ks = KeyStroke.getKeyStroke(JMines.getProperties().getProperty("menu.game.level.1.accelerator"));
   if (ks != null) {
    putValue(Action.ACCELERATOR_KEY, ks);
   } else {
    // SHIFT_MASK and CTRL_MASK are distinct bits, so their sum means both keys are held together
    // with 1.
    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_1, KeyEvent.SHIFT_MASK+KeyEvent.CTRL_MASK));
   }
  }

  public void actionPerformed(ActionEvent event) {
   // The level is set before startNew is called, so that the new game sees the chosen level.
   // Swapping the two calls would start the game at the previous level.
   JMines.getGame().setLevel(Game.LEVEL1);
   JMines.getGame().startNew();
  }
}
