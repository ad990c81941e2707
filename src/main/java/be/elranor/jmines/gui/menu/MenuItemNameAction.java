/*
 * Action that prints the NAME of the action behind the MenuItem that fired it to standard output.
 * Events from any other source are ignored.
 */
package be.elranor.jmines.gui.menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

class MenuItemNameAction extends AbstractAction {

    final MenuItem menuItem;

    MenuItemNameAction(final MenuItem menuItem) {
        super();
        this.menuItem = menuItem;
    }

    public void actionPerformed(ActionEvent e) {
        // The instanceof check guards the cast, since the action can be fired by a component of
        // another type.
        if (e.getSource() instanceof MenuItem) {
            System.out.println(((MenuItem) e.getSource()).getAction().getValue(Action.NAME));
        }
    }
}
