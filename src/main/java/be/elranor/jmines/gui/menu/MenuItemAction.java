/*
 * Action tied to a MenuItem kept in a field. Its actionPerformed has an empty body, so triggering
 * it changes nothing.
 */
package be.elranor.jmines.gui.menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class MenuItemAction extends AbstractAction {

    final MenuItem menuItem;

    MenuItemAction(final MenuItem menuItem) {
        super();
        this.menuItem = menuItem;
    }

    public void actionPerformed(ActionEvent e) {
    }
}
