/*
 * Action linked to a GameMenu. When performed, it only prints "quit" to standard output and leaves
 * the menu untouched.
 */
package be.elranor.jmines.gui.menu;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class QuitMenuAction extends AbstractAction {

    final GameMenu menu;

    QuitMenuAction(final GameMenu menu) {
        super();
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent event) {
        System.out.println("quit");
    }
}
