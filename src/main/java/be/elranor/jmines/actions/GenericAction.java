/*
 * Base for every game action. It stores the ID used as the registry key and gives each action a
 * default icon at size 22 and at a large size read from the properties; subclasses then overwrite
 * both icons.
 */
package be.elranor.jmines.actions;

import be.elranor.jmines.JMines;

import javax.swing.AbstractAction;
import javax.swing.Action;

public abstract class GenericAction extends AbstractAction {

  private static final int LARGE_ICON_SIZE = 32;
  private static final String ICON = "action";

  protected static int iLargeIconSize = LARGE_ICON_SIZE;
  private String id = null;

  static {
   // A missing property passes null to parseInt, and a non-numeric one is also rejected; both
   // throw NumberFormatException and leave the 32-pixel default.
   try {
    iLargeIconSize = Integer.parseInt(JMines.getProperties().getProperty("toolbar.icons.size.large"));
   } catch (NumberFormatException e) {
    e.printStackTrace();
   }
  }

  public GenericAction(String id) {
   super();
   this.id = id;
   putValue(Action.SMALL_ICON, JMines.getIcons22().getObject(ICON));
   putValue(Action.LARGE_ICON_KEY, JMines.getIcons(iLargeIconSize).getObject(ICON));
  }

  public String getID() {
   return id;
  }
}
