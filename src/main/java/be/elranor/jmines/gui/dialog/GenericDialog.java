/*
 * Base for the game's dialogs. It closes on Escape, appends the application name to titles, and,
 * when built with four property keys, writes its position and size into the shared JMines
 * properties each time it moves or resizes. Subclasses add their content and then call
 * setDialogBounds, which restores the stored bounds or, if any of the four values is missing,
 * packs and centres the dialog.
 */
package be.elranor.jmines.gui.dialog;

import be.elranor.jmines.JMines;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

abstract class GenericDialog extends JDialog implements ComponentListener {

    /**
     * Property keys for the stored bounds. They stay null in dialogs made with the two-argument
     * constructors, and those constructors never register the component listener.
     */
    private String key_x = null;
    private String key_y = null;
    private String key_width = null;
    private String key_height = null;

    GenericDialog(final Frame owner, final boolean modal) {
        super(owner);
        setModal(modal);
    }

    GenericDialog(final Dialog owner, final boolean modal) {
        super(owner);
        setModal(modal);
    }

    /**
     * Forces a non-modal dialog and registers the dialog as its own listener, so each move or
     * resize is written under the given keys.
     */
    GenericDialog(final Frame owner, final String key_x, final String key_y, final String key_width, final String key_height) {
        this(owner, false);
        this.key_x = key_x;
        this.key_y = key_y;
        this.key_width = key_width;
        this.key_height = key_height;
        addComponentListener(this);
    }

    GenericDialog(final Dialog owner, final String key_x, final String key_y, final String key_width, final String key_height) {
        this(owner, false);
        this.key_x = key_x;
        this.key_y = key_y;
        this.key_width = key_width;
        this.key_height = key_height;
        addComponentListener(this);
    }

    /**
     * this method is called when the dialog is closed by user action.
     * call super.close() if you override this method to ensure that
     * the dialog gets closed.
     */
    protected void close() {
        dispose();
    }

    /**
     * change escape key to close the dialog
     */
    @Override
    protected JRootPane createRootPane() {
        // JDialog builds its root pane through this method while it is being constructed, so the
        // Escape binding exists before the subclass constructor body runs. WHEN_IN_FOCUSED_WINDOW
        // makes the binding fire whichever child has focus, and it calls the overridable close().
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        Action closeAction = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                close();
            }
        };
        JRootPane rootPane = new JRootPane();
        rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escape");
        rootPane.getActionMap().put("escape", closeAction);
        return rootPane;
    }

    /**
     * block that sets the dialog size.
     */
    protected void setDialogBounds() {
        String x = JMines.getProperties().getProperty(key_x);
        String y = JMines.getProperties().getProperty(key_y);
        String width = JMines.getProperties().getProperty(key_width);
        String height = JMines.getProperties().getProperty(key_height);
        // Stored bounds are used only when all four keys have values. A value that is not a whole
        // number is reported, and the bounds stay as they are.
        if (x != null && y != null && width != null && height != null) {
            try {
                setBounds(Integer.parseInt(x), Integer.parseInt(y), Integer.parseInt(width), Integer.parseInt(height));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            // pack sizes the dialog to its content before centring, so the real size is used: a
            // 400-pixel-wide dialog on a 1280-pixel screen lands at x = (1280 - 400) / 2 = 440.
            pack();
            setLocation((int) (getToolkit().getScreenSize().getWidth() - getWidth()) / 2,
                    (int) (getToolkit().getScreenSize().getHeight() - getHeight()) / 2);
        }

    }

    /**
     * call this instead of super.setTitle() in order to ensure a different
     * title than the mainframe.
     *
     * @param title
     */
    @Override
    public void setTitle(String title) {
        super.setTitle(title + " - " + JMines.APP_NAME);
    }

    public void componentHidden(ComponentEvent e) {
    }

    public void componentMoved(ComponentEvent e) {
        // Stored as decimal strings so that setDialogBounds can read them back with
        // Integer.parseInt.
        JMines.getProperties().setProperty(key_x, String.valueOf(getX()));
        JMines.getProperties().setProperty(key_y, String.valueOf(getY()));
    }

    public void componentResized(ComponentEvent e) {
        JMines.getProperties().setProperty(key_width, String.valueOf(getWidth()));
        JMines.getProperties().setProperty(key_height, String.valueOf(getHeight()));
    }

    public void componentShown(ComponentEvent e) {
    }
}
