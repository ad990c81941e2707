/*
 * Quits by closing the application frame. The constructor sets texts, the help topic ID, icons and
 * a shortcut that falls back to Ctrl+Q.
 */
package be.elranor.jmines.actions;

import be.elranor.jmines.JMines;
import be.elranor.jmines.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

final class QuitAction extends GenericAction {

  public static final String ID = "010050";
  public static final String ICON = "quit";
  public static final String HELPID = "gamequit";

  QuitAction() {
   super(ID);
   putValue(Action.NAME, Util.getText("menu.game.quit"));
   putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.game.quit.tip"));
   putValue(Action.LONG_DESCRIPTION, HELPID);
   putValue(Action.SMALL_ICON, JMines.getIcons22().getObject(ICON));
   putValue(Action.LARGE_ICON_KEY, JMines.getIcons(GenericAction.iLargeIconSize).getObject(ICON));
   // A missing or malformed accelerator property makes getKeyStroke return null, which selects
   // Ctrl+Q.
   KeyStroke ks = KeyStroke.getKeyStroke(JMines.getProperties().getProperty("menu.game.quit.accelerator"));
   if (ks != null) {
    putValue(Action.ACCELERATOR_KEY, ks);
   } else {
    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_Q, KeyEvent.CTRL_MASK));
   }
  }

  public void actionPerformed(ActionEvent event) {
   // All shutdown work is left to the frame's close method; this action does nothing else.
   JMines.getApplicationFrame().close();
  }
}
