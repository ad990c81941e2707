package be.elranor.jmines.gui;

import be.elranor.jmines.Game;
import be.elranor.jmines.JMines;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.MissingResourceException;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * One square of the <code>MineField</code>. It may house a mine, knows how
 * many of its neighbours do, and is painted from its status:
 * <ul>
 * <li>10 covered, 11 covered with the ? marker, 12 flagged, 15 hinted;</li>
 * <li>the same plus 10 (20, 21, 22, 25) while pressed;</li>
 * <li>50 opened, 51 mine shown, 52 the opened mine, 53 wrong flag.</li>
 * </ul>
 * 
 * @see	MineField
 */
@SuppressWarnings("serial")
public class Tile extends JComponent implements MouseListener {

	/** Edge in pixels of one unit of "minefield.tiles.size". */
	public static final int UNIT_SIZE = 8;

	/** Covered. */
	public static final int COVERED = 10;

	/** Covered with the ? marker. */
	public static final int MARKED = 11;

	/** Covered with a flag. */
	public static final int FLAGGED = 12;

	/** Covered and shown as hint. */
	public static final int HINTED = 15;

	/** Added to a covered status while the tile is pressed. */
	public static final int PRESSED = 10;

	/** Opened. */
	public static final int OPENED = 50;

	/** Mine shown at the end of a game. */
	public static final int MINE = 51;

	/** The mine that was opened. */
	public static final int EXPLODED = 52;

	/** Flag on a tile that holds no mine, shown at the end of a game. */
	public static final int WRONG_FLAG = 53;

	/** The row coordinate. */
	private int row;

	/** The column coordinate. */
	private int col;

	/** The status, which decides how the tile is painted. */
	private int status;

	/** Whether the tile houses a mine. */
	private boolean mine;

	/** Number of mines in the neighbouring tiles. */
	private int numSurrounding;

	/** Whether the pressed buttons open the neighbours (middle or both buttons). */
	private boolean surrounding = false;

	/** Colour of a covered tile. */
	private Color clrTile = Color.lightGray;

	/** Colour of the numbers. */
	private Color clrNumber = Color.blue;

	/**
	 * Constructs a new covered <code>Tile</code>.
	 * 
	 * @param row			the row coordinate
	 * @param col			the column coordinate
	 * @param units			the size, in units of <code>UNIT_SIZE</code> pixels
	 */
	public Tile(int row, int col, int units) {
		super();
		this.row = row;
		this.col = col;

		try {
			this.clrTile = new Color(Integer.parseInt(JMines.getColors().getProperty("color.background.tile")));
			this.clrNumber = new Color(Integer.parseInt(JMines.getColors().getProperty("color.foreground.tile")));
		} catch (NumberFormatException nfe) {
			nfe.printStackTrace();
		}

		try {
			this.setFont(((Font) JMines.getFonts().getObject("font.label.tile")).deriveFont(units * UNIT_SIZE * 0.6f));
		} catch (NullPointerException npe) {
			npe.printStackTrace();
		} catch (MissingResourceException mre) {
			mre.printStackTrace();
		}

		this.setPreferredSize(new Dimension(units * UNIT_SIZE, units * UNIT_SIZE));
		this.addMouseListener(this);
		this.initialize();
	}

	/**
	 * Covers the tile and takes its mine away. It is called during new game
	 * initialization.
	 */
	public void initialize() {
		this.status = COVERED;
		this.mine = false;
		this.numSurrounding = 0;
	}

	/**
	 * Returns the status.
	 * 
	 * @return	the status
	 */
	public int getStatus() {
		return this.status;
	}

	/**
	 * Sets the status. The caller repaints the tile.
	 * 
	 * @param status		the new status
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Returns whether the tile houses a mine.
	 * 
	 * @return	true when the tile houses a mine
	 */
	public boolean isMine() {
		return this.mine;
	}

	/**
	 * Lays or takes away a mine.
	 * 
	 * @param mine			true to lay a mine
	 */
	public void setMine(boolean mine) {
		this.mine = mine;
	}

	/**
	 * Sets the number of mines in the neighbouring tiles.
	 * 
	 * @param numSurrounding	the number of neighbouring mines
	 */
	public void setNumSurrounding(int numSurrounding) {
		this.numSurrounding = numSurrounding;
	}

	/**
	 * Opens the tile, unless the game is over or the tile is opened or flagged.
	 * The first click of a game starts the clock. An opened mine ends the game;
	 * a tile that no mine touches opens its neighbours.
	 * 
	 * @param surrounding	true when <code>MineField.clickSurroundingTiles</code>
	 * 						clicks it, false when the player does
	 * 
	 * @see	MineField#clickSurroundingTiles(int, int)
	 */
	public void clickTile(boolean surrounding) {
		Game game = JMines.getGame();
		if (game.isOver() || this.status >= OPENED || this.status == FLAGGED || this.status == FLAGGED + PRESSED) {
			return;
		}

		JMines.getApplicationFrame().getScoreBoard().startClock();
		if (!surrounding && game.useSounds()) {
			game.playSoundFile(Game.SOUND_CLICK);
		}
		if (this.status == HINTED) {
			game.setHintActive(false);
		}

		if (this.mine) {
			this.status = EXPLODED;
			this.repaint();
			game.gameOver(false);
		} else {
			this.status = OPENED;
			this.repaint();
			if (this.numSurrounding == 0) {
				JMines.getApplicationFrame().getMineField().clickSurroundingTiles(this.row, this.col);
			}
		}
	}

	/**
	 * Shows a covered tile pressed.
	 */
	public void pressTile() {
		if (this.status >= COVERED && this.status < COVERED + PRESSED) {
			this.status += PRESSED;
			this.repaint();
		}
	}

	/**
	 * Shows a pressed tile covered again.
	 */
	public void releaseTile() {
		if (this.status >= COVERED + PRESSED && this.status < OPENED) {
			this.status -= PRESSED;
			this.repaint();
		}
	}

	/**
	 * Puts a flag on a covered tile, then, when markers are used, the ? marker,
	 * then covers it again; the score LCD shows the mines left to flag.
	 */
	private void toggleFlag() {
		Game game = JMines.getGame();
		String sound;
		switch (this.status) {
			case COVERED:
			case HINTED:
				if (this.status == HINTED) {
					game.setHintActive(false);
				}
				this.status = FLAGGED;
				sound = Game.SOUND_FLAG;
				break;
			case FLAGGED:
				this.status = game.useMarkers() ? MARKED : COVERED;
				sound = game.useMarkers() ? Game.SOUND_MARK : Game.SOUND_UNFLAG;
				break;
			case MARKED:
				this.status = COVERED;
				sound = Game.SOUND_UNFLAG;
				break;
			default:
				return;
		}
		this.repaint();
		if (game.useSounds()) {
			game.playSoundFile(sound);
		}

		MineField mineField = JMines.getApplicationFrame().getMineField();
		JMines.getApplicationFrame().getScoreBoard().getScoreLCD().setText(
				String.valueOf(mineField.getMineCount() - mineField.getFlagCount()));
	}

	/**
	 * Paints the tile from its status.
	 * 
	 * @param g			the graphics context
	 */
	@Override
	protected void paintComponent(Graphics g) {
		int size = this.getWidth();

		if (this.status < OPENED) {
			// Raised while covered, sunken while pressed
			g.setColor(this.clrTile);
			g.fill3DRect(0, 0, size, size, this.status < COVERED + PRESSED);
		} else {
			// Opened tiles show the mine field's background, the opened mine on red
			if (this.status == EXPLODED) {
				g.setColor(Color.red);
				g.fillRect(0, 0, size, size);
			}
			g.setColor(this.clrTile.darker());
			g.drawRect(0, 0, size - 1, size - 1);
		}

		// A pressed tile shows the same face as when covered
		switch (this.status < OPENED ? COVERED + this.status % PRESSED : this.status) {
			case OPENED:
				if (this.numSurrounding > 0) {
					this.paintGlyph(g, String.valueOf(this.numSurrounding), this.clrNumber);
				}
				break;
			case MARKED:
				this.paintGlyph(g, "?", Color.black);
				break;
			case HINTED:
				this.paintGlyph(g, "!", new Color(0, 128, 0));
				break;
			case MINE:
			case EXPLODED:
				g.setColor(Color.black);
				g.fillOval(size / 4, size / 4, size / 2, size / 2);
				break;
			case FLAGGED:
			case WRONG_FLAG:
				// A pole with a red pennant
				g.setColor(Color.black);
				g.drawLine(size / 2, size / 4, size / 2, size * 3 / 4);
				g.drawLine(size / 3, size * 3 / 4, size * 2 / 3, size * 3 / 4);
				g.setColor(Color.red);
				g.fillPolygon(new int[] { size / 2, size / 2, size / 4 }, new int[] { size / 4, size / 2, size * 3 / 8 }, 3);
				if (this.status == WRONG_FLAG) {
					// Crossed out
					g.drawLine(2, 2, size - 3, size - 3);
					g.drawLine(2, size - 3, size - 3, 2);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Paints a text centred on the tile.
	 * 
	 * @param g			the graphics context
	 * @param text		the text
	 * @param color		the text colour
	 */
	private void paintGlyph(Graphics g, String text, Color color) {
		FontMetrics fm = g.getFontMetrics(this.getFont());
		g.setFont(this.getFont());
		g.setColor(color);
		g.drawString(text, (this.getWidth() - fm.stringWidth(text)) / 2,
				(this.getHeight() - fm.getHeight()) / 2 + fm.getAscent());
	}

	/**
	 * Left press shows the tile pressed, right press puts or takes away a flag,
	 * middle or both buttons show the neighbours of an opened tile pressed.
	 * 
	 * @param e			the mouse event
	 */
	@Override
	public void mousePressed(MouseEvent e) {
		if (JMines.getGame().isOver()) {
			return;
		}
		int both = InputEvent.BUTTON1_DOWN_MASK | InputEvent.BUTTON3_DOWN_MASK;
		if (SwingUtilities.isMiddleMouseButton(e) || (e.getModifiersEx() & both) == both) {
			this.surrounding = true;
			this.releaseTile();
			if (this.status == OPENED) {
				JMines.getApplicationFrame().getMineField().pressSurroundingTiles(this.row, this.col);
			}
		} else if (SwingUtilities.isLeftMouseButton(e)) {
			this.pressTile();
			JMines.getApplicationFrame().getScoreBoard().getButton().setStatus(1);
		} else if (SwingUtilities.isRightMouseButton(e)) {
			this.toggleFlag();
		}
	}

	/**
	 * Left release opens the tile; releasing middle or both buttons opens the
	 * unflagged neighbours of an opened tile.
	 * 
	 * @param e			the mouse event
	 */
	@Override
	public void mouseReleased(MouseEvent e) {
		if (JMines.getGame().isOver()) {
			return;
		}
		if (this.surrounding) {
			this.surrounding = false;
			JMines.getApplicationFrame().getScoreBoard().getButton().initialize();
			if (this.status == OPENED) {
				JMines.getApplicationFrame().getMineField().releaseSurroundingTiles(this.row, this.col);
				JMines.getApplicationFrame().getMineField().clickSurroundingTiles(this.row, this.col);
			}
		} else if (SwingUtilities.isLeftMouseButton(e)) {
			this.releaseTile();
			JMines.getApplicationFrame().getScoreBoard().getButton().initialize();
			this.clickTile(false);
		}
	}

	/**
	 * Does nothing: press and release do the work.
	 * 
	 * @param e			the mouse event
	 */
	@Override
	public void mouseClicked(MouseEvent e) {
	}

	/**
	 * Does nothing.
	 * 
	 * @param e			the mouse event
	 */
	@Override
	public void mouseEntered(MouseEvent e) {
	}

	/**
	 * Does nothing.
	 * 
	 * @param e			the mouse event
	 */
	@Override
	public void mouseExited(MouseEvent e) {
	}
}
