/*
 * Opens a dialog for a custom level instead of switching level directly. The constructor sets
 * texts, the manual anchor, the generic icon and a Ctrl+Shift+4 shortcut, unless the properties
 * override it.
 */
package be.elranor.jmines.actions;

import be.elranor.jmines.JMines;
import be.elranor.jmines.gui.dialog.CustomLevelDialog;
import be.elranor.jmines.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

final class Level4Action extends GenericAction {

  public static final String ID = "010518";
  public static final String ICON = "action";
  public static final String URL = "docs/manual/menus.html#010518";

  Level4Action() {
   super(ID);
   putValue(Action.NAME, Util.getText("menu.game.level.4"));
   putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.game.level.4.tip"));
   putValue(Action.LONG_DESCRIPTION, URL);
   putValue(Action.SMALL_ICON, JMines.getIcons22().getObject(ICON));
   putValue(Action.LARGE_ICON_KEY, JMines.getIcons(GenericAction.iLargeIconSize).getObject(ICON));
   // Falls back to Ctrl+Shift+4 when the property is absent or unparsable, since getKeyStroke then
   // returns null.
   KeyStroke ks = KeyStroke.getKeyStroke(JMines.getProperties().getProperty("menu.game.level.4.accelerator"));
   if (ks != null) {
    putValue(Action.ACCELERATOR_KEY, ks);
   } else {
    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_4, KeyEvent.SHIFT_MASK+KeyEvent.CTRL_MASK));
   }
  }

  public void actionPerformed(ActionEvent event) {
   // Unlike the preset level actions, this one calls neither setLevel nor startNew. A new dialog
   // is created on each trigger.
   new CustomLevelDialog().setVisible(true);
  }
}
