package be.elranor.jmines.gui;

import be.elranor.jmines.JMines;
import be.elranor.jmines.gui.menu.MainMenu;
import be.elranor.jmines.util.Util;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JFrame;

/**
 * The main window: the main menu as its menu bar, the score board on top,
 * the mine field of the current level in the centre and the status bar below.
 * 
 * @see	ScoreBoard
 * @see	MineField
 * @see	StatusBar
 */
@SuppressWarnings("serial")
public final class ApplicationFrame extends JFrame {

	/** The score board. */
	private ScoreBoard scoreBoard = null;

	/** The mine field; null between removeMineField and addMineField. */
	private MineField mineField = null;

	/** The status bar. */
	private StatusBar statusBar = null;

	/**
	 * Constructs the main window for the current game's level.
	 */
	public ApplicationFrame() {
		super(JMines.APP_NAME);

		this.setJMenuBar(new MainMenu());

		this.scoreBoard = new ScoreBoard();
		this.add(this.scoreBoard, BorderLayout.NORTH);

		this.addMineField();

		this.statusBar = new StatusBar();
		this.add(this.statusBar, BorderLayout.SOUTH);

		// The window's close button quits the way Game > Quit does.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(final WindowEvent e) {
				close();
			}
		});

		this.setResizable(false);
		this.setTitle();
		this.pack();
		this.setLocationRelativeTo(null);
	}

	/**
	 * Adds a new mine field for the current game's level.
	 */
	public void addMineField() {
		this.mineField = new MineField(JMines.getGame().getLevel());
		this.add(this.mineField, BorderLayout.CENTER);
	}

	/**
	 * Removes the mine field.
	 */
	public void removeMineField() {
		if (this.mineField != null) {
			this.remove(this.mineField);
			this.mineField = null;
		}
	}

	/**
	 * @return the mine field, or null while none is added
	 */
	public MineField getMineField() {
		return this.mineField;
	}

	/**
	 * @return the score board
	 */
	public ScoreBoard getScoreBoard() {
		return this.scoreBoard;
	}

	/**
	 * @return the status bar
	 */
	public StatusBar getStatusBar() {
		return this.statusBar;
	}

	/**
	 * Sets the title to the application name, followed by the level's name when
	 * the property "frame.title.gamelevel" is true.
	 */
	public void setTitle() {
		if (Boolean.parseBoolean(JMines.getProperties().getProperty("frame.title.gamelevel"))) {
			this.setTitle(JMines.APP_NAME + " - " + Util.getText("menu.game.level." + (JMines.getGame().getLevel() + 1)));
		} else {
			this.setTitle(JMines.APP_NAME);
		}
	}

	/**
	 * Saves the properties and the high scores, closes the window and ends the
	 * program.
	 */
	public void close() {
		try {
			FileOutputStream fos = new FileOutputStream(JMines.PROPERTY_FILE);
			JMines.getProperties().store(fos, JMines.APP_NAME + " " + JMines.APP_VERSION);
			fos.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		JMines.getGame().writeHighScores();
		this.dispose();
		System.exit(0);
	}
}
