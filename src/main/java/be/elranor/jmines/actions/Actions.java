/*
 * Holds one shared instance of every menu and toolbar action, all created once when this class is
 * first loaded. Each instance can be reached through its own getter or through a table keyed by
 * the action's ID string. Either way the caller gets the same object, so its enabled state and
 * properties are shared by every component that uses it.
 */
package be.elranor.jmines.actions;

import java.util.Collection;
import java.util.Hashtable;

public abstract class Actions {

  /**
   * Maps each action's ID to its instance. Because IDs are the keys, two actions with the same ID
   * would leave only the one put last in the table.
   */
  private static Hashtable<String,GenericAction> actions = null;

  private static GenericAction about = null;
  private static GenericAction help = null;
  private static GenericAction hint = null;
  private static GenericAction highscore = null;
  private static GenericAction level1 = null;
  private static GenericAction level2 = null;
  private static GenericAction level3 = null;
  private static GenericAction level4 = null;
  private static GenericAction newGame = null;
  private static GenericAction markers = null;
  private static GenericAction quit = null;
  private static GenericAction showLevel = null;
  private static GenericAction sounds = null;

  static {
   about = new AboutAction();
   help = new HelpAction();
   hint = new HintAction();
   highscore = new HighScoreAction();
   level1 = new Level1Action();
   level2 = new Level2Action();
   level3 = new Level3Action();
   level4 = new Level4Action();
   newGame = new NewGameAction();
   markers = new MarkersAction();
   quit = new QuitAction();
   showLevel = new ShowLevelAction();
   sounds = new SoundsAction();

   actions = new Hashtable<String,GenericAction>();
   actions.put(about.getID(), about);
   actions.put(help.getID(), help);
   actions.put(hint.getID(), hint);
   actions.put(highscore.getID(), highscore);

   actions.put(level1.getID(), level1);
   actions.put(level2.getID(), level2);
   actions.put(level3.getID(), level3);
   actions.put(level4.getID(), level4);

   actions.put(newGame.getID(), newGame);
   actions.put(markers.getID(), markers);
   actions.put(quit.getID(), quit);
   actions.put(showLevel.getID(), showLevel);
   actions.put(sounds.getID(), sounds);
  }

  /**
   * Returns null when no action has the given ID.
   */
  public static GenericAction getAction(String id) {
   return actions.get(id);
  }

  /**
   * Returns the table's live values view, not a copy, and its iteration order does not follow menu
   * order.
   */
  public static Collection getActions() {
   return actions.values();
  }

  public static GenericAction getAboutAction() {
   return about;
  }

  public static GenericAction getHelpAction() {
   return help;
  }

  public static GenericAction getHintAction() {
   return hint;
  }

  public static GenericAction getHighScoreAction() {
   return highscore;
  }

  public static GenericAction getLevel1Action() {
   return level1;
  }

  public static GenericAction getLevel2Action() {
   return level2;
  }

  public static GenericAction getLevel3Action() {
   return level3;
  }

  public static GenericAction getLevel4Action() {
   return level4;
  }

  public static GenericAction getNewGameAction() {
   return newGame;
  }

  public static GenericAction getMarkersAction() {
   return markers;
  }

  public static GenericAction getQuitAction() {
   return quit;
  }

  public static GenericAction getShowLevelAction() {
   return showLevel;
  }

  public static GenericAction getSoundsAction() {
   return sounds;
  }

}
