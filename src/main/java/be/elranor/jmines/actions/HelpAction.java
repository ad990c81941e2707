/*
 * Opens the JavaHelp viewer at the top topic when the action is chosen from a menu. The
 * constructor sets up labels, icons and a shortcut that falls back to plain F1.
 */
package be.elranor.jmines.actions;

import be.elranor.jmines.JMines;
import be.elranor.jmines.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.help.CSH;
import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

final class HelpAction extends GenericAction {

  public static final String ID = "090010";
  public static final String ICON = "help";
  public static final String HELPID = "top";

  HelpAction() {
   super(ID);
   putValue(Action.NAME, Util.getText("menu.help.content"));
   putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.help.content.tip"));
   // Stores the help topic ID here, where several other actions store a manual URL.
   putValue(Action.LONG_DESCRIPTION, HELPID);
   putValue(Action.SMALL_ICON, JMines.getIcons22().getObject(ICON));
   putValue(Action.LARGE_ICON_KEY, JMines.getIcons(GenericAction.iLargeIconSize).getObject(ICON));
   KeyStroke ks = KeyStroke.getKeyStroke(JMines.getProperties().getProperty("menu.help.content.accelerator"));
   if (ks != null) {
    putValue(Action.ACCELERATOR_KEY, ks);
   } else {
    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
   }
  }

  public void actionPerformed(ActionEvent event) {
   // Does nothing when there is no help broker or when the event comes from anything other than a
   // menu item.
   if ((JMines.getHelpBroker() != null) && (event.getSource() instanceof JMenuItem)) {
    // The help ID must be attached to the source component first, because DisplayHelpFromSource
    // reads the topic from the event's source.
    CSH.setHelpIDString((JMenuItem) event.getSource(), HELPID);
    ActionListener showHelp = new CSH.DisplayHelpFromSource(JMines.getHelpBroker());
    showHelp.actionPerformed(new ActionEvent(event.getSource(), 1, "help"));
   }
  }
}
