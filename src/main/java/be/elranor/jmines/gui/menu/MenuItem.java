package be.elranor.jmines.gui.menu;

import be.elranor.jmines.JMines;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * Plain menu item built from an Action, with the status bar hint and the ~ mnemonic marker.
 */
public class MenuItem extends JMenuItem {

    private String menuTip = null;

    /**
     * Ctor to create a MenuItem from an Action, with optional icon and tooltip.
     *
     * @param action
     * @param showIcon
     * @param showToolTip
     */
    public MenuItem(final Action action, final boolean showIcon,
            boolean showToolTip) {
        super(action);
        // toString is called on both NAME and SHORT_DESCRIPTION, so the action must carry both.
        setMenuItemText(action.getValue(Action.NAME).toString());
        setMenuItemTip(action.getValue(Action.SHORT_DESCRIPTION).toString());
        if (!showToolTip) {
            setToolTipText(null);
        }
        if (!showIcon) {
            setIcon(null);
        }
    }

    /**
     * shows the menu tip in the status bar while this item is selected
     *
     * @param isIncluded
     */
    @Override
    public void menuSelectionChanged(boolean isIncluded) {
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
    public void setMenuItemText(String text) {
        if (text == null) {
            setText("< menuitem >");
        } else {
            // "Mi~cro Mines" becomes "Micro Mines" with mnemonic 'c'. No displayed index is set,
            // so Swing underlines the first occurrence of that letter.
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
