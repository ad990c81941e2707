/*
 * Defines the Help menu's about entry. The constructor fills in the Swing action's name, tooltip,
 * manual anchor, both icon sizes and a keyboard shortcut, and triggering the action opens a new
 * about dialog.
 */
package be.elranor.jmines.actions;

import be.elranor.jmines.JMines;
import be.elranor.jmines.gui.dialog.AboutDialog;
import be.elranor.jmines.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

final class AboutAction extends GenericAction {

  public static final String ID = "090080";
  public static final String ICON = "about";
  public static final String URL = "docs/manual/menus.html#090080";

  AboutAction() {
   super(ID);
   putValue(Action.NAME, Util.getText("menu.help.about"));
   putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.help.about.tip"));
   putValue(Action.LONG_DESCRIPTION, URL);
   putValue(Action.SMALL_ICON, JMines.getIcons22().getObject(ICON));
   putValue(Action.LARGE_ICON_KEY, JMines.getIcons(GenericAction.iLargeIconSize).getObject(ICON));
   // A shortcut string in the properties takes priority. If it is missing or not a valid key
   // stroke, getKeyStroke returns null and Alt+F1 is used instead.
   KeyStroke ks = KeyStroke.getKeyStroke(JMines.getProperties().getProperty("menu.help.about.accelerator"));
   if (ks != null) {
    putValue(Action.ACCELERATOR_KEY, ks);
   } else {
    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F1, KeyEvent.ALT_MASK));
   }
  }

  public void actionPerformed(ActionEvent event) {
   new AboutDialog().setVisible(true);
  }
}
