package be.elranor.jmines.gui.menu;

import be.elranor.jmines.JMines;
import be.elranor.jmines.util.SettingEvent;
import be.elranor.jmines.util.SettingListener;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/**
 * Check box menu item that takes its text, with a ~ mnemonic marker, and its status bar hint from
 * an Action.
 */
public class CheckBoxMenuItem extends JCheckBoxMenuItem implements SettingListener {

    private String menuTip = null;

    /**
     * Ctor to create a CheckBoxMenuItem from an Action, with optional icon and tooltip.
     *
     * @param action
     * @param showIcon
     * @param showToolTip
     */
    public CheckBoxMenuItem(final Action action, final boolean showIcon,
            boolean showToolTip) {
        super(action);
        setMenuItemText((String) action.getValue(Action.NAME));
        // The action must carry a SHORT_DESCRIPTION, because toString is called on it.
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
        // The hint shows only when "statusbar.menutips" is "true", ignoring case. The super call
        // sits in finally, so selection handling always completes.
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
            // The mnemonic index is the position of the first ~ in the text with every ~ removed.
            // "Mi~cro Mines" gives index 2, 'c'. With a trailing ~, as in "Quit~", the index
            // equals the length and no mnemonic is set.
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

    /**
     * setup to update the checkbox selection
     * @param event
     */
    public void settingChanged(final SettingEvent event) {
        // Every event flips the check state; the event's content is never read.
        setState(!getState());
    }
}
