package be.elranor.jmines.gui.menu;

import javax.swing.JMenu;

/**
 * Base for the top-level menus. The text is set through setMenuText, which handles the ~ mnemonic
 * marker.
 */
public abstract class GenericMenu extends JMenu {

    public GenericMenu(final String menuText) {
        setMenuText(menuText);
    }

    @Override
    public void menuSelectionChanged(boolean isIncluded) {
        super.menuSelectionChanged(isIncluded);
    }

    /**
     * use this to set MenuText with mnemonic that differs from the action
     * name.<br>
     * example: "Mi~cro Mines"<br>
     * --> sets text to "Micro Mines" and mnemonic to "c"
     * @param text
     */
    public void setMenuText(String text) {
        if (text == null) {
            setText("< menu >");
        } else {
            int mnem = text.indexOf('~');
            if (mnem == -1) {
                setText(text);
            } else {
                String replaced = text.replaceAll("~", "");
                setText(replaced);
                if (mnem < replaced.length()) {
                    setMnemonic(replaced.charAt(mnem));
                    // The item classes do not make this call. Setting the displayed index
                    // underlines the marked letter itself: "Set~tings" underlines the second 't',
                    // not the first.
                    setDisplayedMnemonicIndex(mnem);
                }
            }
        }
    }
}
