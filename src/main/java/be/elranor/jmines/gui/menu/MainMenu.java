/*
 * Menu bar holding the Game menu followed by the Help menu, with getters that return the two
 * instances it created.
 */
package be.elranor.jmines.gui.menu;

import javax.swing.JMenuBar;

public final class MainMenu extends JMenuBar {
    private GameMenu mnuGame = null;
    private HelpMenu mnuHelp = null;
    
    /**
     * ctor
     */
    public MainMenu() {
        mnuGame = new GameMenu();
        mnuHelp = new HelpMenu();
        add(mnuGame);
        add(mnuHelp);
    }
    
    public GameMenu getGameMenu() {
        return mnuGame;
    }
    
    /**
     * Narrows the return type of JMenuBar's getHelpMenu to HelpMenu and returns the field set in
     * the constructor.
     */
    @Override
    public HelpMenu getHelpMenu() {
        return mnuHelp;
    }
}
