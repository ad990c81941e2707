/*
 * Action tied to a CheckBoxMenuItem kept in a field. Its actionPerformed has an empty body, so
 * triggering it does nothing.
 */
package be.elranor.jmines.gui.menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class BrowseAction extends AbstractAction {

    final CheckBoxMenuItem menuItem;

    BrowseAction(final CheckBoxMenuItem menuItem) {
        super();
        this.menuItem = menuItem;
    }

    public void actionPerformed(ActionEvent e) {
    }
}
