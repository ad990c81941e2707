/*
 * Asks the current game for a hint. The constructor sets texts, the manual anchor, icons and a
 * shortcut that defaults to Ctrl+Alt+H.
 */
package be.elranor.jmines.actions;

import be.elranor.jmines.JMines;
import be.elranor.jmines.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

final class HintAction extends GenericAction {

  public static final String ID = "010032";
  public static final String ICON = "hint";
  public static final String URL = "docs/manual/menus.html#010032";

  HintAction() {
   super(ID);
   putValue(Action.NAME, Util.getText("menu.game.level.hint"));
   putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.game.level.hint.tip"));
   putValue(Action.LONG_DESCRIPTION, URL);
   putValue(Action.SMALL_ICON, JMines.getIcons22().getObject(ICON));
   putValue(Action.LARGE_ICON_KEY, JMines.getIcons(GenericAction.iLargeIconSize).getObject(ICON));
   KeyStroke ks = KeyStroke.getKeyStroke(JMines.getProperties().getProperty("menu.game.level.hint.accelerator"));
   if (ks != null) {
    putValue(Action.ACCELERATOR_KEY, ks);
   } else {
    // The modifier masks are separate bits, so adding them gives the same value as OR-ing them,
    // meaning Ctrl and Alt held together.
    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_H, KeyEvent.CTRL_MASK+KeyEvent.ALT_MASK));
   }
  }

  public void actionPerformed(ActionEvent event) {
   // All hint logic is delegated to the game object; this action keeps no state of its own.
   JMines.getGame().hint();
  }
}
