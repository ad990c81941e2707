package be.elranor.jmines.gui.menu;

import be.elranor.jmines.JMines;
import be.elranor.jmines.util.Util;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;

/**
 * Radio button menu item with a status bar hint, the ~ mnemonic marker, and an F1 key that opens a
 * help page in the browser.
 */
public class RadioButtonMenuItem extends JRadioButtonMenuItem {

    private String menuTip = null;
    private URL helpURL = null;

    /**
     * Ctor to create a RadioButtonMenuItem from an Action, with optional icon and tooltip.
     *
     * @param action the Action
     * @param showIcon true shows icon
     * @param showToolTip true shows tooltip
     */
    public RadioButtonMenuItem(final Action action, final boolean showIcon,
            final boolean showToolTip) {
        super(action);
        // The manual index is the default help target, replaced whenever the action carries a
        // LongDescription.
        helpURL = this.getClass().getClassLoader().getResource(JMines.APP_MANUAL);
        setMenuItemText((String) action.getValue(Action.NAME));
        setMenuItemTip(action.getValue(Action.SHORT_DESCRIPTION).toString());
        if (!showToolTip) {
            setToolTipText(null);
        }
        if (!showIcon) {
            setIcon(null);
        }

        // The LongDescription part without the URL reference is looked up as a class path
        // resource, and the reference is appended to its URL as given. If that resource is
        // missing, helpURL becomes null and F1 is not bound, even though the manual index was
        // found.
        if (action.getValue(Action.LONG_DESCRIPTION) != null) {
            String helpSetId = Util.stripURLReference((String) action.getValue(Action.LONG_DESCRIPTION));
            String targetId = Util.getURLReference((String) action.getValue(Action.LONG_DESCRIPTION));
            helpURL = this.getClass().getClassLoader().getResource(helpSetId);
            if (helpURL != null && targetId != null) {
                try {
                    helpURL = new URL(helpURL.toString().concat(targetId));
                } catch (MalformedURLException mue) {
                    mue.printStackTrace();
                }
            }
        }
        if (helpURL != null) {
            // F1 works anywhere in the focused window. The browser opens only if the desktop
            // supports BROWSE; any failure is printed and ignored.
            KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);
            Action helpAction = new AbstractAction() {

                /**
                 * Every level item binds F1 in the same window, so only the item under the
                 * pointer takes it; the others leave the key to the next binding.
                 */
                @Override
                public boolean isEnabled() {
                    return isArmed();
                }

                public void actionPerformed(ActionEvent arg0) {
                    try {
                        if (JMines.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                            JMines.getDesktop().browse(helpURL.toURI());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };
            getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "menuhelp");
            getActionMap().put("menuhelp", helpAction);
        }
    }

    /**
     * shows the menu tip in the status bar while this item is selected
     *
     * @param isIncluded
     */
    @Override
    public void menuSelectionChanged(final boolean isIncluded) {
        // The hint shows only when "statusbar.menutips" is "true". The super call sits in finally,
        // so selection handling always completes.
        try {
            if (Boolean.parseBoolean(JMines.getProperties().getProperty("statusbar.menutips"))) {
                if (isIncluded) {
                    JMines.getApplicationFrame().getStatusBar().showMenuHint(menuTip);
                } else {
                    JMines.getApplicationFrame().getStatusBar().showMenuHint(null);
                }
            }
        } catch (NullPointerException nle) {
            // do nothing
        } finally {
            super.menuSelectionChanged(isIncluded);
        }
    }

    /**
     * use this to set MenuText with mnemonic that differs from the action
     * name.<br>
     * example: "Mi~cro Mines"<br>
     * --> sets text to "Micro Mines" and mnemonic to "c"
     * @param text
     */
    public void setMenuItemText(final String text) {
        if (text == null) {
            setText("< menuitem >");
        } else {
            // "Mi~cro Mines" becomes "Micro Mines" with mnemonic 'c'. A trailing ~ sets no
            // mnemonic, because its index equals the stripped length.
            int mnem = text.indexOf('~');
            if (mnem == -1) {
                setText(text);
            } else {
                String replaced = text.replaceAll("~", "");
                setText(replaced);
                if (mnem < replaced.length()) {
                    setMnemonic(replaced.charAt(mnem));
                }
            }
        }
    }

    /**
     * use this to set MenuTip that differs from the action menuHint.
     * @param menuTip
     */
    public void setMenuItemTip(String menuTip) {
        this.menuTip = menuTip;
    }
}
