/*
 * Starts a new game at the current level. The constructor sets texts, the help topic ID, icons and
 * a Ctrl+N shortcut, unless the properties name another.
 */
package be.elranor.jmines.actions;

import be.elranor.jmines.JMines;
import be.elranor.jmines.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

final class NewGameAction extends GenericAction {

  public static final String ID = "010010";
  public static final String ICON = "new";
  public static final String HELPID = "gamenew";

  NewGameAction() {
   super(ID);
   putValue(Action.NAME, Util.getText("menu.game.new"));
   putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.game.new.tip"));
   // Holds the help topic ID rather than a manual URL.
   putValue(Action.LONG_DESCRIPTION, HELPID);
   putValue(Action.SMALL_ICON, JMines.getIcons22().getObject(ICON));
   putValue(Action.LARGE_ICON_KEY, JMines.getIcons(GenericAction.iLargeIconSize).getObject(ICON));
   KeyStroke ks = KeyStroke.getKeyStroke(JMines.getProperties().getProperty("menu.game.new.accelerator"));
   if (ks != null) {
    putValue(Action.ACCELERATOR_KEY, ks);
   } else {
    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_N, KeyEvent.CTRL_MASK));
   }
  }

  public void actionPerformed(ActionEvent event) {
   // Skipped when no game object exists yet, so triggering the action early does nothing instead
   // of throwing.
   if (JMines.getGame() != null) {
    JMines.getGame().startNew();
   }
  }
}
