/*
 * Toggles game sounds. The stored property is inverted and the same new value is passed to the
 * game, so both agree. The constructor sets texts, the manual anchor, the icon and a Ctrl+Alt+S
 * fallback shortcut.
 */
package be.elranor.jmines.actions;

import be.elranor.jmines.JMines;
import be.elranor.jmines.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

final class SoundsAction extends GenericAction {

  public static final String ID = "010035";
  public static final String ICON = "sound";
  public static final String URL = "docs/manual/menus.html#010035";

  SoundsAction() {
   super(ID);
   putValue(Action.NAME, Util.getText("menu.game.sounds"));
   putValue(Action.SHORT_DESCRIPTION, Util.getText("menu.game.sounds.tip"));
   putValue(Action.LONG_DESCRIPTION, URL);
   putValue(Action.SMALL_ICON, JMines.getIcons22().getObject(ICON));
   putValue(Action.LARGE_ICON_KEY, JMines.getIcons(GenericAction.iLargeIconSize).getObject(ICON));
   KeyStroke ks = KeyStroke.getKeyStroke(JMines.getProperties().getProperty("menu.game.sounds.accelerator"));
   if (ks != null) {
    putValue(Action.ACCELERATOR_KEY, ks);
   } else {
    putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK+KeyEvent.ALT_MASK));
   }
  }

  public void actionPerformed(ActionEvent event) {
   // Any value other than "true" in any case, including a missing property, reads as false, so the
   // first toggle enables sounds.
   boolean b = Boolean.valueOf(JMines.getProperties().getProperty("game.sounds")).booleanValue();
   JMines.getProperties().setProperty("game.sounds", Boolean.toString(!b));
   // For example, the property "false" is saved as "true" and then setUseSounds(true) is called.
   JMines.getGame().setUseSounds(!b);
  }
}
