package be.elranor.jmines;

import be.elranor.jmines.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Class Game maintains all information about the current Game
 */
public final class Game implements Runnable {
	/**
	 * Max game timer value
	 */
	public static final int MAX_TIME = 999;

	/**
	 * Preformatted Minefield Level #1
	 */
	public static final int LEVEL1 = 0;
	/**
	 * Preformatted Minefield Level #2
	 */
	public static final int LEVEL2 = 1;
	/**
	 * Preformatted Minefield Level #3
	 */
	public static final int LEVEL3 = 2;
	/**
	 * Custom Minefield Level #4
	 */
	public static final int LEVEL4 = 3;

	/**
	 * Level 1 (Easy) Settings for Minefield
	 */
	public static final int LEVEL1_ROWS = 9;
	/**
	 * Level 1 grid: 9 x 9 = 81 tiles, of which 71 hold no mine.
	 */
	public static final int LEVEL1_COLS = 9;
	public static final int LEVEL1_MINES = 10;

	/**
	 * Level 2 (Medium) Settings for Minefield
	 */
	public static final int LEVEL2_ROWS = 16;
	public static final int LEVEL2_COLS = 16;
	public static final int LEVEL2_MINES = 40;

	/**
	 * Level 3 (Hard) Settings for Minefield
	 */
	public static final int LEVEL3_ROWS = 16;
	/**
	 * Level 3 grid: 16 x 30 = 480 tiles, of which 381 hold no mine.
	 */
	public static final int LEVEL3_COLS = 30;
	public static final int LEVEL3_MINES = 99;

	/**
	 * Level 4 (Custom) Settings for Minefield
	 */
	public static final int LEVEL4_ROWS = 14;
	public static final int LEVEL4_COLS = 25;
	public static final int LEVEL4_MINES = 70;

	/**
	 * Game Sound Resources
	 */
	public static final String SOUND_CLICK = "res/sounds/click.aiff";
	public static final String SOUND_FLAG = "res/sounds/flag.aiff";
	public static final String SOUND_HINT = "res/sounds/hint.aiff";
	public static final String SOUND_HIGHSCORE = "res/sounds/highscore.aiff";
	public static final String SOUND_LOSER = "res/sounds/loser.aiff";
	public static final String SOUND_NEWGAME = "res/sounds/newgame.aiff";
	public static final String SOUND_MARK = "res/sounds/mark.aiff";
	public static final String SOUND_UNFLAG = "res/sounds/unflag.aiff";
	public static final String SOUND_WINNER = "res/sounds/winner.aiff";

	/**
	 * Also the index into highScores, so only LEVEL1 to LEVEL4 (0 to 3) fit its four slots.
	 * isHighScore returns false for any other value, so no score is stored for it.
	 */
	private int level;

	private int availableTime; // Preformatted Time

	private boolean bGameOver = false; // Is Game Over Flag
	private boolean bUseMarkers = false; // Use Markers Flag
	private boolean bUseSounds = false; // Use Sounds Flag
	private boolean bUseHints = false; // Use Hints Flag
	private boolean bIsHintActive = false; // Is Hint Active Flag

	/**
	 * The running watcher. run() loops only while this holds its own thread, so clearing it is
	 * the stop signal.
	 */
	private volatile Thread gameWatcher;

	/**
	 * Collection with Highscores
	 */
	private static HighScore[] highScores = new HighScore[4];

	/**
	 * @return an array with highscores
	 */
	public static HighScore[] getHighScores() {
		// Returns the live array, so changes made by a caller show up in isHighScore and
		// writeHighScores.
		return highScores;
	}

	/**
	 * @param aLevel
	 *            the levels (e.g. 0 is Beginner level, 1 is Intermediate level,
	 *            etc...)
	 * @return container with highscore for level no. aLevel
	 */
	public static HighScore getHighScore(final int aLevel) {
		// A level outside the array, such as -1 or 4, gives null. So does a level with no stored
		// score yet.
		if (aLevel >= 0 && aLevel < Game.highScores.length) {
			return Game.highScores[aLevel];
		}
		return null;
	}

	/**
	 * Initialization Constructor
	 */
	Game() {
		// MAX_TIME is kept when the property is missing or not a number. Integer.parseInt throws
		// NumberFormatException for both, and the exception is only printed.
		availableTime = Game.MAX_TIME;
		try {
			availableTime = Integer.parseInt(JMines.getProperties().getProperty("game.time.available"));
		} catch (final NumberFormatException nfe) {
			nfe.printStackTrace();
		}

		// Same fallback: LEVEL1 stays when "game.level" cannot be parsed. A parsed value is not
		// range checked here.
		level = Game.LEVEL1;
		try {
			level = Integer.parseInt(JMines.getProperties().getProperty("game.level"));
		} catch (final NumberFormatException nfe) {
			nfe.printStackTrace();
		}

		try {
			// Boolean.valueOf gives true only for "true" in any letter case. A missing key or any
			// other text gives false.
			bUseMarkers = Boolean.valueOf(JMines.getProperties().getProperty("game.level.markers.use"));
		} catch (final NumberFormatException nfe) {
			nfe.printStackTrace();
		}

		try {
			bUseSounds = Boolean.valueOf(JMines.getProperties().getProperty("game.sounds"));
		} catch (final NumberFormatException nfe) {
			nfe.printStackTrace();
		}

		// Read High Scores
		this.readHighScores();
	}

	/**
	 * @return available (preformatted) game time
	 */
	public int getAvailableTime() {
		return this.availableTime;
	}

	/**
	 * @return game level (Beginner, Intermediate, Expert, Experimental)
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * @return boolean value, true when game is over, otherwise false.
	 */
	public boolean isOver() {
		return this.bGameOver;
	}

	/**
	 * @param aGameOverFlag
	 *            flag indicating if game is over (true) of not (false).
	 */
	public void isOver(final boolean aGameOverFlag) {
		this.bGameOver = aGameOverFlag;
	}

	/**
	 * @param aUseHint
	 *            use hints
	 */
	public void isUsingHints(final boolean aUseHint) {
		this.bUseHints = aUseHint;
	}

	/**
	 * @return game with hints
	 */
	public boolean isUsingHints() {
		return bUseHints;
	}

	/**
	 * Set the hint mode when a hint is shown
	 * 
	 * @param aHintFlag
	 *            flag indicating hint (is) active = true
	 */
	public void setHintActive(final boolean aHintFlag) {
		this.bIsHintActive = aHintFlag;
	}

	/**
	 * @return boolean value, true if hint is active, false
	 */
	public boolean isHintActive() {
		return this.bIsHintActive;
	}

	/**
	 * @return boolean value, true if markers are used, otherwise false.
	 */
	public boolean useMarkers() {
		return this.bUseMarkers;
	}

	/**
	 * @return boolean value, true if sounds are used, otherwise false.
	 */
	public boolean useSounds() {
		return this.bUseSounds;
	}

	/**
	 * @param aMarkFlag
	 *            mark indicating if markers are used (true) of not (false).
	 */
	public void setUseMarkers(final boolean aMarkFlag) {
		this.bUseMarkers = aMarkFlag;
	}

	/**
	 * @param aSoundFlag
	 *            flag indicating if sounds are used (true) or not (false).
	 */
	public void setUseSounds(final boolean aSoundFlag) {
		this.bUseSounds = aSoundFlag;
	}

	/**
	 * @param aSolvedFlag
	 *            true indicates solved, false indicates loser.
	 */
	public void gameOver(final boolean aSolvedFlag) {
		// The game is marked over and the watcher reference is cleared first. The watcher loop
		// then ends after its current pass, so a win is not reported twice.
		isOver(true);
		stopGameWatcher();
		JMines.getApplicationFrame().getScoreBoard().stopClock(); // Stop Game Clock
		if (aSolvedFlag) { // Is winner!
			if (this.bUseSounds) {
				playSoundFile(Game.SOUND_WINNER);
			}
			JMines.getApplicationFrame().getStatusBar().showText(Util.getText("message.winner")); // Show Winner Message
			JMines.getApplicationFrame().getScoreBoard().getButton().setStatus(2);
			// Elapsed seconds are the score, and lower is better.
			final int score = JMines.getApplicationFrame().getScoreBoard().getElapsedTime();
			if (isHighScore(score)) { // New High Score?
				if (this.bUseSounds) {
					playSoundFile(Game.SOUND_HIGHSCORE);
				}
				// The dialog suggests the user.name system property. A cancelled or blank entry
				// makes HighScore fall back to that same property. The new score replaces this
				// level's entry in memory only; writeHighScores persists it.
				final String hiName = (String) JOptionPane.showInputDialog(JMines.getApplicationFrame(), Util.getText("message.highscore.name"), Util.getText("message.highscore"), JOptionPane.QUESTION_MESSAGE, (ImageIcon) JMines.getIcons48().getObject("logo"), null, System.getProperty("user.name"));
				// Store Highscore
				Game.highScores[this.level] = new HighScore(this.level, score, hiName, new Date(),
						JMines.getApplicationFrame().getMineField().getRowCount(),
						JMines.getApplicationFrame().getMineField().getColumnCount(),
						JMines.getApplicationFrame().getMineField().getMineCount(), isUsingHints());
			}
		} else { // Is loser!
			if (this.bUseSounds) {
				playSoundFile(Game.SOUND_LOSER);
			}
			JMines.getApplicationFrame().getStatusBar().showText(Util.getText("message.loser")); // Show Loser Message
			JMines.getApplicationFrame().getScoreBoard().getButton().setStatus(3);
			// Losing reveals all mines and marks wrong flags. The winning branch leaves the board
			// as it is.
			JMines.getApplicationFrame().getMineField().showMines(); // Show Mines
			JMines.getApplicationFrame().getMineField().showFlagErrors();
		}
	}

	/**
	 * Shows a hint on the minefield, unless the game is over or a hint is
	 * already active.
	 */
	public void hint() {
		// Requests made while a hint is showing, or after the game has ended, do nothing.
		if (!isOver() && !isHintActive()) {
			setHintActive(true); // Switch hint mode on
			// Stays true until startNew, and is stored with any high score from this game.
			isUsingHints(true); // Hints are used
			// Play Sound
			if (this.bUseSounds) {
				playSoundFile(Game.SOUND_HINT);
			}
			// Show hint
			JMines.getApplicationFrame().getMineField().showHint();
		}
	}

	/**
	 * Check if a new game score is the user's best score
	 * 
	 * @param aScore
	 *            game time in seconds.
	 */
	public boolean isHighScore(final int aScore) {
		boolean bIsHighscore = false;
		switch (this.level) {
		case LEVEL1:
		case LEVEL2:
		case LEVEL3:
		case LEVEL4:
			// A stored score wins ties: with 42 stored, 42 gives false and 41 gives true. An empty
			// slot always gives true. Levels outside LEVEL1 to LEVEL4 always give false.
			bIsHighscore = !(Game.highScores[this.level] != null && Game.highScores[this.level].getScore() <= aScore);
			break;
		default:
			break;
		}
		return bIsHighscore;
	}

	/**
	 * Play a sound file within the res directory
	 * 
	 * @param soundFile
	 *            reference of a sound file.
	 */
	public void playSoundFile(final String soundFile) {
		Clip clip = null;
		AudioInputStream audioInputStream = null;

		try {
			// The path is looked up on the class path, not the file system. Every failure caught
			// below is only printed, so a missing or unplayable sound leaves the game silent but
			// running.
			audioInputStream = AudioSystem.getAudioInputStream(getClass().getClassLoader().getResource(soundFile));
			final AudioFormat audioFormat = audioInputStream.getFormat();
			final DataLine.Info info = new DataLine.Info(Clip.class, audioFormat);
			clip = (Clip) AudioSystem.getLine(info);
			clip.open(audioInputStream);
			audioInputStream.close(); // the clip holds the sound now.
			// start returns at once and playback continues in the background, so callers are not
			// blocked. The line is closed once the sound has played.
			clip.addLineListener(new LineListener() {
				public void update(final LineEvent event) {
					if (event.getType() == LineEvent.Type.STOP) {
						event.getLine().close();
					}
				}
			});
			clip.start(); // play the sound.
		} catch (final NullPointerException npe) {
			npe.printStackTrace();
		} catch (final UnsupportedAudioFileException uafe) {
			uafe.printStackTrace();
		} catch (final IOException ioe) {
			ioe.printStackTrace();
		} catch (final LineUnavailableException lue) {
			lue.printStackTrace();
		} catch (final SecurityException se) {
			se.printStackTrace();
		} catch (final IllegalArgumentException iae) {
			iae.printStackTrace();
		} catch (final IllegalStateException ise) {
			ise.printStackTrace();
		}
	}

	/**
	 * Reads the stored highscores from the score file, if it is readable.
	 */
	public void readHighScores() {
		try {
			final File f = new File(JMines.SCORE_FILE);
			if (f.canRead()) {
				// The file is closed however the reading ends.
				try (final FileInputStream fis = new FileInputStream(f); final ObjectInputStream ois = new ObjectInputStream(fis)) {
					// File layout: one byte holding the count, then that many serialized HighScore
					// objects, as writeHighScores produces.
					byte size = ois.readByte();
					for (byte index = 0; index < size; index++) {
						final HighScore obj = (HighScore) ois.readObject();
						// Each entry goes to the slot of its own level, not its position in the file.
						// A level outside 0 to 3 throws; the exception is caught below, and entries
						// read before it stay loaded.
						Game.highScores[obj.getLevel()] = obj;
					}
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param aStartLevel
	 *            the current game's level (Beginner, Intermediate, Expert or Experimental).
	 */
	public void setLevel(final int aStartLevel) {
		// The level is saved to the properties at once and the minefield is rebuilt. pack then
		// sizes the frame to the new grid.
		this.level = aStartLevel;
		JMines.getProperties().setProperty("game.level", Integer.toString(this.level));
		JMines.getApplicationFrame().removeMineField();
		JMines.getApplicationFrame().addMineField();
		JMines.getApplicationFrame().validate();
		JMines.getApplicationFrame().pack();
	}

	/**
	 * Method startNew
	 * <p>
	 * This method starts a new game. Therefore it resets the game over and hint
	 * flags, resets the tiles, creates new mines, resets the score board and
	 * status bar, restores the frame title and starts the game watcher.
	 */
	public void startNew() {
		this.isOver(false); // Reset Game Over Flag

		/* Resetting Current Hint */
		this.setHintActive(false);
		this.isUsingHints(false);

		if (this.bUseSounds) {
			this.playSoundFile(Game.SOUND_NEWGAME);
		}

		// Order matters: tiles are reset before new mines are laid, and countMines runs only once
		// the new mines exist.
		JMines.getApplicationFrame().getMineField().initializeTiles(); // Resets Tiles
		JMines.getApplicationFrame().getMineField().createMines(); // Create New Mines
		JMines.getApplicationFrame().getMineField().countMines(); // Count Number Of Mines

		JMines.getApplicationFrame().getScoreBoard().initialize(); // Initialize Score Board
		JMines.getApplicationFrame().getStatusBar().showText(null); // Clear StatusBar Text
		JMines.getApplicationFrame().setTitle(); // Restore Frame Title
		// Starts a thread only when none is referenced. Once gameOver has cleared the reference, a
		// new thread is created.
		startGameWatcher(); // Watch Game Over Status
	}

	/**
	 * Method startGameWatcher
	 * <p>
	 * The task of this method is to start a new watcher thread. If no Thread is
	 * currently active, this method creates and starts one.
	 */
	void startGameWatcher() {
		if (gameWatcher == null) {
			gameWatcher = new Thread(this);
			gameWatcher.start();
		}
	}

	/**
	 * Method stopGameWatcher
	 * <p>
	 * The task of this method is to stop an existing watcher thread.
	 * Therefore, it sets the thread member variable to null, so the loop
	 * condition of the thread's run method becomes false.
	 * <p>
	 * Note that a call to this method doesn't terminate the thread's
	 * execution immediately; the thread ends after its current iteration.
	 */
	void stopGameWatcher() {
		// The thread is neither joined nor interrupted. It sees the cleared reference on its next
		// pass, at most about 250 ms later.
		if (gameWatcher != null) {
			gameWatcher = null;
		}
	}

	/**
	 * Writes all available highscores to the score file.
	 */
	public void writeHighScores() {
		try {
			final File f = new File(JMines.SCORE_FILE);
			final ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(f));
			// The count is written first so readHighScores knows how many objects follow. With
			// four slots it always fits in a byte. Empty slots are skipped, so the file holds zero
			// to four entries.
			byte size = 0;
			for (byte index = 0; index < Game.highScores.length; index++) {
				if (Game.highScores[index] != null) {
					size += 1;
				}
			}
			oos.writeByte(size);
			for (byte index = 0; index < Game.highScores.length; index++) {
				if (Game.highScores[index] != null) {
					oos.writeObject(Game.highScores[index]);
				}
			}
			oos.close();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is part of the Game-Watcher Thread. The task of this thread
	 * is to check when the user has won the game successfully.
	 * <p>
	 * If the count of flags is equal to the mines available in the Minefield
	 * component and all tiles that are not mined are removed, then the user
	 * has won the game.
	 */
	public void run() {
		// tm is an absolute schedule. Adding 250 to it, rather than sleeping 250, keeps checks on
		// a fixed 250 ms grid even when a check runs long.
		long tm = System.currentTimeMillis();
		long time;

		// Each pass checks for a win. A null minefield is skipped.
		while (gameWatcher == Thread.currentThread()) {
			tm += 250; // Every 250 ms
			// Sleeps again when woken early. An interrupt is ignored, so interrupting does not
			// stop the watcher.
			while (tm > (time = System.currentTimeMillis())) {
				try {
					Thread.sleep(tm - time);
				} catch (final InterruptedException interruptedException) {
					// Do nothing!
				}
			}
			/*
			 * If the count of flags is equal to the mines available in the Minefield
			 * component and all tiles that are not mined are removed, then the
			 * user has won the game. The check and gameOver run on the event thread, which owns
			 * the minefield and shows the high score dialog.
			 */
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						if (JMines.getApplicationFrame().getMineField() != null
								&& JMines.getApplicationFrame().getMineField().getFlagCount() == JMines.getApplicationFrame().getMineField().getMineCount()
								&& JMines.getApplicationFrame().getMineField().getRemovedCount() == ((JMines.getApplicationFrame().getMineField().getRowCount()
										* JMines.getApplicationFrame().getMineField().getColumnCount()) - JMines.getApplicationFrame().getMineField().getMineCount())) {
							// Level 1 example: 10 flags and 9 x 9 - 10 = 71 removed tiles. gameOver
							// clears gameWatcher, so the loop ends after this pass.
							Game.this.gameOver(true);
						}
					}
				});
			} catch (final InterruptedException ie) {
				ie.printStackTrace();
			} catch (final InvocationTargetException ite) {
				ite.printStackTrace();
			}
		}
	}
}
