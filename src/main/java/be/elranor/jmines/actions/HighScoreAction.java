/*
 * Game menu action that shows the high score dialog. The constructor sets texts, the manual
 * anchor, icons and a Ctrl+H shortcut, unless the properties give a different shortcut.
 */
package be.elranor.jmines.actions;

import be.elranor.jmines.JMines;
import be.elranor.jmines.gui.dialog.HighScoreDialog;
import be.elranor.jmines.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

final class HighScoreAction extends GenericAction {

  public static final String ID = "010040";
  public static final String ICON = "highscore";
  public static final String URL = "docs/manual/menus.html#010040";

  HighScoreAction() {
   super(ID);
   putValue(Action.NAME, Util.getText("menu.game.highscore"));
   putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.game.highscore.tip"));
   putValue(Action.LONG_DESCRIPTION, URL);
   putValue(Action.SMALL_ICON, JMines.getIcons22().getObject(ICON));
   putValue(Action.LARGE_ICON_KEY, JMines.getIcons(GenericAction.iLargeIconSize).getObject(ICON));
   // A null or malformed property value makes getKeyStroke return null, which selects the Ctrl+H
   // fallback.
   KeyStroke ks = KeyStroke.getKeyStroke(JMines.getProperties().getProperty("menu.game.highscore.accelerator"));
   if (ks != null) {
    putValue(Action.ACCELERATOR_KEY, ks);
   } else {
    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_H, KeyEvent.CTRL_MASK));
   }
  }

  public void actionPerformed(ActionEvent event) {
   // A new dialog is built on each trigger, so this action keeps nothing from an earlier showing.
   new HighScoreDialog().setVisible(true);
  }
}
