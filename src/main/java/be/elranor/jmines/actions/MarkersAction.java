/*
 * Toggles whether markers are used. The stored property is flipped and the game is told the new
 * value, so the saved setting and the running game stay in step.
 */
package be.elranor.jmines.actions;

import be.elranor.jmines.JMines;
import be.elranor.jmines.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

final class MarkersAction extends GenericAction {

  public static final String ID = "010030";
  public static final String ICON = "marker";
  public static final String URL = "docs/manual/menus.html#010030";

  MarkersAction() {
   super(ID);
   putValue(Action.NAME, Util.getText("menu.game.level.markers"));
   putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.game.level.markers.tip"));
   putValue(Action.LONG_DESCRIPTION, URL);
   putValue(Action.SMALL_ICON, JMines.getIcons22().getObject(ICON));
   putValue(Action.LARGE_ICON_KEY, JMines.getIcons(GenericAction.iLargeIconSize).getObject(ICON));
   KeyStroke ks = KeyStroke.getKeyStroke(JMines.getProperties().getProperty("menu.game.level.markers.accelerator"));
   if (ks != null) {
    putValue(Action.ACCELERATOR_KEY, ks);
   } else {
    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_M, KeyEvent.CTRL_MASK));
   }
  }

  public void actionPerformed(ActionEvent event) {
   // Boolean.valueOf gives true only for "true" (ignoring case), so a missing or any other value
   // counts as false, and the first toggle turns markers on.
   boolean b = Boolean.valueOf(JMines.getProperties().getProperty("game.level.markers.use")).booleanValue();
   JMines.getProperties().setProperty("game.level.markers.use", Boolean.toString(!b));
   // Passes the same negated value that was just stored. For example, "true" is saved as "false"
   // and setUseMarkers(false) follows.
   JMines.getGame().setUseMarkers(!b);
  }
}
