package be.elranor.jmines;

import be.elranor.jmines.util.Util;

import java.io.Serializable;
import java.util.Date;

/**
 * Written by Game.writeHighScores using Java serialization, whose default form follows the fields.
 * Changing them can make an existing score file unreadable.
 */
public class HighScore implements Serializable {
	/**
	 * level of highscore (0 = easy, 1 = medium, etc...)
	 */
	int level;
	/**
	 * score value (game time)
	 */
	int score;
	/**
	 * game number of rows
	 */
	int rows;
	/**
	 * game number of columns
	 */
	int cols;
	/**
	 * amount of mines
	 */
	int mines;

	/**
	 * use hints
	 */
	boolean hints;
	/**
	 * name of the highscore holder
	 */
	String name;
	/**
	 * date when highscore was made
	 */
	Date date;

	public HighScore(final int aLevel, final int aScore, final String aName, final Date aDate, final int aNoRows, final int aNoCols,
			final int aNoMines, final boolean aUseHints) {
		level = aLevel;
		score = aScore;
		date = aDate;
		rows = aNoRows;
		cols = aNoCols;
		mines = aNoMines;
		hints = aUseHints;
		// A null, empty or all-space name, such as "   ", is replaced by the user.name system
		// property. A non-blank name is stored untrimmed.
		if (aName != null && aName.trim().length() > 0) {
			name = aName;
		} else {
			name = System.getProperty("user.name");
		}
	}

	public int getColumns() {
		return cols;
	}

	public Date getDate() {
		return date;
	}

	/**
	 * @return the hint usage of the highscore
	 */
	public boolean useHints() {
		return hints;
	}

	/**
	 * @return the level of the highscore
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * @return the number of mines used for the highscore
	 */
	public int getMines() {
		return mines;
	}

	/**
	 * @return name of the highscore holder
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return number of rows used for the highscore
	 */
	public int getRows() {
		return rows;
	}

	public int getScore() {
		return score;
	}

	/**
	 * @return name of the level
	 */
	public String getLevelName() {
		// Any level other than 0 to 3 gives null.
		switch (level) {
		case Game.LEVEL1:
			return Util.getText("menu.game.level.1");
		case Game.LEVEL2:
			return Util.getText("menu.game.level.2");
		case Game.LEVEL3:
			return Util.getText("menu.game.level.3");
		case Game.LEVEL4:
			return Util.getText("menu.game.level.4");
		default:
			break;
		}
		return null;
	}

	/**
	 * @param aHighScore
	 *            a highscore
	 * @return true if other highscore is better (less time) than compared
	 *         highscore
	 */
	public boolean isBetterScore(final HighScore aHighScore) {
		// True when this entry took longer than the argument: 50 against 40 gives true, and equal
		// times give false.
		return score > aHighScore.getScore();
	}

}
