package be.elranor.jmines.gui;

import be.elranor.jmines.Game;
import be.elranor.jmines.JMines;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The mine field of the game. It includes the field settings and a set of
 * <code>Tile</code>s which house the mines.
 * 
 * @see 	Tile
 */
public final class MineField extends JPanel {

	/**
	 * Horizontal padding between tiles in pixels.
	 */
	public static final int HORIZONTAL_PAD = 1;

	/**
	 * Vertical padding between tiles in pixels.
	 */
	public static final int VERTICAL_PAD = 1;

	/** Number of rows. */
	private int num_rows;

	/** Number of columns. */
	private int num_cols;

	/** Number of mines to find. */
	private int num_mines;

	/** Background color of this panel. */
	private Color clrBackground = Color.white;

	/** The set of tiles which house the mines. */
	private Tile[][] tiles;

	/**
	 * Constructs a new <code>MineField</code> object with respect to the given
	 * level of difficulty.
	 * 
	 * @param level		the level of difficulty
	 */
	public MineField(int level) {
		// If the configured background colour does not parse as an int, the stack trace is printed
		// and the white default is kept.
		try {
			this.clrBackground = new Color(Integer.parseInt(JMines.getColors().getProperty(
					"color.background.minefield")));
		}
		catch (NumberFormatException nfe) {
			nfe.printStackTrace();
		}

		// Levels 0 to 2 are fixed presets. Level 3 reads rows, columns and mines from the
		// properties.
		switch (level) {
			case Game.LEVEL1: // 9x9 grid, 10 mines
				this.num_rows = Game.LEVEL1_ROWS;
				this.num_cols = Game.LEVEL1_COLS;
				this.num_mines = Game.LEVEL1_MINES;
				break;
			case Game.LEVEL2: // 16x16 grid, 40 mines
				this.num_rows = Game.LEVEL2_ROWS;
				this.num_cols = Game.LEVEL2_COLS;
				this.num_mines = Game.LEVEL2_MINES;
				break;
			case Game.LEVEL3: // 16x30 grid, 99 mines
				this.num_rows = Game.LEVEL3_ROWS;
				this.num_cols = Game.LEVEL3_COLS;
				this.num_mines = Game.LEVEL3_MINES;
				break;
			case Game.LEVEL4: // rows, cols and mines are defined in the properties
				// Try to get rows number from the properties
				try {
					// Each custom value falls back on its own default when it does not parse (14
					// rows, 25 columns, 70 mines), so one bad entry leaves the others as read.
					this.num_rows = Integer.parseInt(JMines.getProperties().getProperty("game.level.custom.rows"));
				}
				catch (NumberFormatException nfe) {
					this.num_rows = Game.LEVEL4_ROWS;
				}

				// Try to get cols number from the properties
				try {
					this.num_cols = Integer.parseInt(JMines.getProperties().getProperty("game.level.custom.cols"));
				}
				catch (NumberFormatException nfe) {
					this.num_cols = Game.LEVEL4_COLS;
				}

				// Try to get mines number from the properties
				try {
					this.num_mines = Integer.parseInt(JMines.getProperties().getProperty("game.level.custom.mines"));
				}
				catch (NumberFormatException nfe) {
					this.num_mines = Game.LEVEL4_MINES;
				}
				break;
			// Any level other than 0 to 3 gets the 9x9 grid with 10 mines.
			default:
				this.num_rows = Game.LEVEL1_ROWS;
				this.num_cols = Game.LEVEL1_COLS;
				this.num_mines = Game.LEVEL1_MINES;
				break;
		}

		// GridLayout fills row by row, so tiles must be added in row-major order for tiles[r][c]
		// to appear at row r, column c.
		setLayout(new GridLayout(this.num_rows, this.num_cols, MineField.HORIZONTAL_PAD,
				MineField.VERTICAL_PAD));
		// getBackground() is read before setBackground below, so the outer line border takes the
		// panel's previous background rather than clrBackground. Swapping these two calls changes
		// the border colour.
		setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(getBackground(), 6),
				BorderFactory.createLoweredBevelBorder()));
		setBackground(this.clrBackground);

		// Runs after the switch because the tile array is sized from num_rows and num_cols.
		createTiles(this.num_rows, this.num_cols);
	}

	/**
	 * Returns the number of columns in the grid.
	 * 
	 * @return	the number of columns in the grid
	 */
	public int getColumnCount() {
		return this.num_cols;
	}

	/**
	 * Returns the number of mines hidden in the grid.
	 * 
	 * @return  the number of mines
	 */
	public int getMineCount() {
		return this.num_mines;
	}

	/**
	 * Returns the number of flag marks on the grid.
	 * 
	 * @return	the number of flag marks
	 */
	public int getFlagCount() {
		// Flagged tiles count as flags, pressed or not.
		int flagCount = 0;
		for (int r = 0; r < this.num_rows; r++)
			for (int c = 0; c < this.num_cols; c++)
				if (this.tiles[r][c].getStatus() == Tile.FLAGGED || this.tiles[r][c].getStatus() == Tile.FLAGGED + Tile.PRESSED)
					flagCount++;

		return flagCount;
	}

	/**
	 * Returns the number of "removed" tiles on the grid.
	 * 
	 * @return the number of "removed" tiles
	 */
	public int getRemovedCount() {
		// Only opened tiles are counted.
		int remCount = 0;
		for (int r = 0; r < this.num_rows; r++)
			for (int c = 0; c < this.num_cols; c++)
				if (this.tiles[r][c].getStatus() == Tile.OPENED)
					remCount++;

		return remCount;
	}

	/**
	 * Returns the number of rows in the grid.
	 * 
	 * @return	the number of rows in the grid
	 */
	public int getRowCount() {
		return this.num_rows;
	}

	/**
	 * This function counts the total number of mines surrounding each tile on
	 * the grid. It is called during the initialization of a new game.
	 *
	 * @see		Tile#setNumSurrounding(int)
	 */
	public void countMines() {
		// Counts depend on where mines currently are, so this must run after mines are placed.
		// Corners have 3 neighbours, edge tiles 5 and inner tiles 8. The corner and edge branches
		// index row 1 and column 1 directly, so the grid needs at least two rows and two columns.
		// On a 9x9 grid, tile (0,4) checks (0,5), (1,5), (1,4), (1,3) and (0,3).
		for (int row = 0; row < this.num_rows; row++) {
			for (int col = 0; col < this.num_cols; col++) {
				int mines = 0;

				if (row == 0) {
					if (col == 0) {
						if (tiles[0][1].isMine()) {
							mines++;
						}
						if (tiles[1][1].isMine()) {
							mines++;
						}
						if (tiles[1][0].isMine()) {
							mines++;
						}

					} else if (col == this.num_cols - 1) {
						if (tiles[row + 1][col].isMine()) {
							mines++;
						}
						if (tiles[row + 1][col - 1].isMine()) {
							mines++;
						}
						if (tiles[row][col - 1].isMine()) {
							mines++;
						}
					} else {
						if (tiles[0][col + 1].isMine()) {
							mines++;
						}
						if (tiles[1][col + 1].isMine()) {
							mines++;
						}
						if (tiles[1][col].isMine()) {
							mines++;
						}
						if (tiles[1][col - 1].isMine()) {
							mines++;
						}
						if (tiles[0][col - 1].isMine()) {
							mines++;
						}
					}

				} else if (row == this.num_rows - 1) {
					// Bottom row: only rows row - 1 and row are examined.
					if (col == 0) {
						if (tiles[row - 1][0].isMine()) {
							mines++;
						}
						if (tiles[row - 1][1].isMine()) {
							mines++;
						}
						if (tiles[row][1].isMine()) {
							mines++;
						}

					} else if (col == this.num_cols - 1) {
						if (tiles[row][col - 1].isMine()) {
							mines++;
						}
						if (tiles[row - 1][col - 1].isMine()) {
							mines++;
						}
						if (tiles[row - 1][col].isMine()) {
							mines++;
						}
					} else {
						if (tiles[row][col - 1].isMine()) {
							mines++;
						}
						if (tiles[row - 1][col - 1].isMine()) {
							mines++;
						}
						if (tiles[row - 1][col].isMine()) {
							mines++;
						}
						if (tiles[row - 1][col + 1].isMine()) {
							mines++;
						}
						if (tiles[row][col + 1].isMine()) {
							mines++;
						}
					}
				} else {
					// Inner rows: column 0 and the last column still skip the side that has no
					// tiles.
					if (col == 0) {
						if (tiles[row - 1][0].isMine()) {
							mines++;
						}
						if (tiles[row - 1][1].isMine()) {
							mines++;
						}
						if (tiles[row][1].isMine()) {
							mines++;
						}
						if (tiles[row + 1][1].isMine()) {
							mines++;
						}
						if (tiles[row + 1][0].isMine()) {
							mines++;
						}

					} else if (col == this.num_cols - 1) {
						if (tiles[row + 1][col].isMine()) {
							mines++;
						}
						if (tiles[row + 1][col - 1].isMine()) {
							mines++;
						}
						if (tiles[row][col - 1].isMine()) {
							mines++;
						}
						if (tiles[row - 1][col - 1].isMine()) {
							mines++;
						}
						if (tiles[row - 1][col].isMine()) {
							mines++;
						}
					} else {
						if (tiles[row - 1][col].isMine()) {
							mines++;
						}
						if (tiles[row - 1][col + 1].isMine()) {
							mines++;
						}
						if (tiles[row][col + 1].isMine()) {
							mines++;
						}
						if (tiles[row + 1][col + 1].isMine()) {
							mines++;
						}
						if (tiles[row + 1][col].isMine()) {
							mines++;
						}
						if (tiles[row + 1][col - 1].isMine()) {
							mines++;
						}
						if (tiles[row][col - 1].isMine()) {
							mines++;
						}
						if (tiles[row - 1][col - 1].isMine()) {
							mines++;
						}
					}
				}
				// The tile's own mine is never counted, only its neighbours'.
				this.tiles[row][col].setNumSurrounding(mines);
			}
		}
	}

	/**
	 * Creates mines on the grid randomly. It is called during the initialization
	 * of a new game.
	 */
	public void createMines() {
		int rowCoord, colCoord;

		// Never place more mines than there are tiles on the grid
		int mines = Math.min(this.num_mines, this.num_rows * this.num_cols);

		// Each pick is retried until it lands on a tile with no mine yet, so exactly `mines`
		// distinct tiles get a mine. The cap above keeps that search finite. A zero or negative
		// count places none.
		for (int m = 0; m < mines; m++) {
			do {
				// Math.random() lies in [0, 1), so floor(n * random) lies in 0 to n - 1. With 9
				// rows, 0.999 gives row 8.
				rowCoord = (int) Math.floor(this.num_rows * Math.random());
				colCoord = (int) Math.floor(this.num_cols * Math.random());
			} while (this.tiles[rowCoord][colCoord].isMine());

			this.tiles[rowCoord][colCoord].setMine(true);
		}

	}

	/**
	 * Creates the set of tiles on the grid.
	 * 
	 * @param rows			the number of rows in the grid
	 * @param cols			the number of columns in the grid
	 * 
	 * @see	Tile
	 */
	private void createTiles(int rows, int cols) {
		// Stays 1 when the size property does not parse.
		int units = 1;

		try {
			units = Integer.parseInt(JMines.getProperties().getProperty("minefield.tiles.size"));
		} catch (NumberFormatException nfe) {
			nfe.printStackTrace();
			// The finally block still runs after this return, so the tiles are built anyway, with
			// units left at 1.
			return;
		} finally {
			// Tiles are created and added in row-major order to match the constructor's
			// GridLayout.
			this.tiles = new Tile[rows][cols];
			for (int row = 0; row < rows; row++) {
				for (int col = 0; col < cols; col++) {
					this.tiles[row][col] = new Tile(row, col, units);
					this.add(this.tiles[row][col]);
				}
			}
		}

	}

	/**
	 * Clicks all tiles surrounding the given tile as if the user actually did.
	 * 
	 * @param row			the row coordinate
	 * @param col			the column coordinate
	 * 
	 * @see			Tile#clickTile(boolean)
	 */
	public void clickSurroundingTiles(int row, int col) {
		// Visits the same 3, 5 or 8 neighbours as countMines. The tile at (row, col) itself is not
		// clicked. Needs at least two rows and two columns.
		if (row == 0) {
			if (col == 0) {
				this.tiles[0][1].clickTile(true);
				this.tiles[1][1].clickTile(true);
				this.tiles[1][0].clickTile(true);

			} else if (col == this.num_cols - 1) {
				this.tiles[row + 1][col].clickTile(true);
				this.tiles[row + 1][col - 1].clickTile(true);
				this.tiles[row][col - 1].clickTile(true);
			} else {
				this.tiles[0][col + 1].clickTile(true);
				this.tiles[1][col + 1].clickTile(true);
				this.tiles[1][col].clickTile(true);
				this.tiles[1][col - 1].clickTile(true);
				this.tiles[0][col - 1].clickTile(true);
			}

		} else if (row == this.num_rows - 1) {
			if (col == 0) {
				this.tiles[row - 1][0].clickTile(true);
				this.tiles[row - 1][1].clickTile(true);
				this.tiles[row][1].clickTile(true);

			} else if (col == this.num_cols - 1) {
				this.tiles[row][col - 1].clickTile(true);
				this.tiles[row - 1][col - 1].clickTile(true);
				this.tiles[row - 1][col].clickTile(true);
			} else {
				this.tiles[row][col - 1].clickTile(true);
				this.tiles[row - 1][col - 1].clickTile(true);
				this.tiles[row - 1][col].clickTile(true);
				this.tiles[row - 1][col + 1].clickTile(true);
				this.tiles[row][col + 1].clickTile(true);
			}
		} else {
			if (col == 0) {
				this.tiles[row - 1][col].clickTile(true);
				this.tiles[row - 1][col + 1].clickTile(true);
				this.tiles[row][col + 1].clickTile(true);
				this.tiles[row + 1][col + 1].clickTile(true);
				this.tiles[row + 1][col].clickTile(true);

			} else if (col == this.num_cols - 1) {
				this.tiles[row + 1][col].clickTile(true);
				this.tiles[row + 1][col - 1].clickTile(true);
				this.tiles[row][col - 1].clickTile(true);
				this.tiles[row - 1][col - 1].clickTile(true);
				this.tiles[row - 1][col].clickTile(true);
			} else {
				this.tiles[row - 1][col].clickTile(true);
				this.tiles[row - 1][col + 1].clickTile(true);
				this.tiles[row][col + 1].clickTile(true);
				this.tiles[row + 1][col + 1].clickTile(true);
				this.tiles[row + 1][col].clickTile(true);
				this.tiles[row + 1][col - 1].clickTile(true);
				this.tiles[row][col - 1].clickTile(true);
				this.tiles[row - 1][col - 1].clickTile(true);
			}
		}

	}

	/** 
	 * Initializes the grid. It is called during new game initialization.
	 * 
	 * @see      Tile#initialize()
	*/
	public void initializeTiles() {
		// Each tile is repainted right after its reset so the new state shows.
		for (int r = 0; r < this.num_rows; r++) {
			for (int c = 0; c < this.num_cols; c++) {
				this.tiles[r][c].initialize();
				this.tiles[r][c].repaint();
			}
		}
	}

	/** 
	 * Presses all tiles surrounding the given tile as if the user actually did.
	 * 
	 * @param row			the row coordinate
	 * @param col			the column coordinate
	 * 
	 * @see     Tile#pressTile()
	*/
	public void pressSurroundingTiles(int row, int col) {
		// Same neighbour pattern as clickSurroundingTiles, pressing instead of clicking.
		if (row == 0) {
			if (col == 0) {
				this.tiles[0][1].pressTile();
				this.tiles[1][1].pressTile();
				this.tiles[1][0].pressTile();

			} else if (col == this.num_cols - 1) {
				this.tiles[row + 1][col].pressTile();
				this.tiles[row + 1][col - 1].pressTile();
				this.tiles[row][col - 1].pressTile();
			} else {
				this.tiles[0][col + 1].pressTile();
				this.tiles[1][col + 1].pressTile();
				this.tiles[1][col].pressTile();
				this.tiles[1][col - 1].pressTile();
				this.tiles[0][col - 1].pressTile();
			}

		} else if (row == this.num_rows - 1) {
			if (col == 0) {
				this.tiles[row - 1][0].pressTile();
				this.tiles[row - 1][1].pressTile();
				this.tiles[row][1].pressTile();

			} else if (col == this.num_cols - 1) {
				this.tiles[row][col - 1].pressTile();
				this.tiles[row - 1][col - 1].pressTile();
				this.tiles[row - 1][col].pressTile();
			} else {
				this.tiles[row][col - 1].pressTile();
				this.tiles[row - 1][col - 1].pressTile();
				this.tiles[row - 1][col].pressTile();
				this.tiles[row - 1][col + 1].pressTile();
				this.tiles[row][col + 1].pressTile();
			}
		} else {
			if (col == 0) {
				this.tiles[row - 1][col].pressTile();
				this.tiles[row - 1][col + 1].pressTile();
				this.tiles[row][col + 1].pressTile();
				this.tiles[row + 1][col + 1].pressTile();
				this.tiles[row + 1][col].pressTile();

			} else if (col == this.num_cols - 1) {
				this.tiles[row + 1][col].pressTile();
				this.tiles[row + 1][col - 1].pressTile();
				this.tiles[row][col - 1].pressTile();
				this.tiles[row - 1][col - 1].pressTile();
				this.tiles[row - 1][col].pressTile();
			} else {
				this.tiles[row - 1][col].pressTile();
				this.tiles[row - 1][col + 1].pressTile();
				this.tiles[row][col + 1].pressTile();
				this.tiles[row + 1][col + 1].pressTile();
				this.tiles[row + 1][col].pressTile();
				this.tiles[row + 1][col - 1].pressTile();
				this.tiles[row][col - 1].pressTile();
				this.tiles[row - 1][col - 1].pressTile();
			}
		}

	}

	/** 
	 * Releases all tiles surrounding the given tile as if the user actually did.
	 * 
	 * @param row			the row coordinate
	 * @param col			the column coordinate
	 * 
	 * @see    	Tile#releaseTile()
	 */
	public void releaseSurroundingTiles(int row, int col) {
		// Same neighbour pattern as pressSurroundingTiles, so every neighbour pressed there is
		// released here.
		if (row == 0) {
			if (col == 0) {
				this.tiles[0][1].releaseTile();
				this.tiles[1][1].releaseTile();
				this.tiles[1][0].releaseTile();

			} else if (col == this.num_cols - 1) {
				this.tiles[row + 1][col].releaseTile();
				this.tiles[row + 1][col - 1].releaseTile();
				this.tiles[row][col - 1].releaseTile();
			} else {
				this.tiles[0][col + 1].releaseTile();
				this.tiles[1][col + 1].releaseTile();
				this.tiles[1][col].releaseTile();
				this.tiles[1][col - 1].releaseTile();
				this.tiles[0][col - 1].releaseTile();
			}

		} else if (row == this.num_rows - 1) {
			if (col == 0) {
				this.tiles[row - 1][0].releaseTile();
				this.tiles[row - 1][1].releaseTile();
				this.tiles[row][1].releaseTile();

			} else if (col == this.num_cols - 1) {
				this.tiles[row][col - 1].releaseTile();
				this.tiles[row - 1][col - 1].releaseTile();
				this.tiles[row - 1][col].releaseTile();
			} else {
				this.tiles[row][col - 1].releaseTile();
				this.tiles[row - 1][col - 1].releaseTile();
				this.tiles[row - 1][col].releaseTile();
				this.tiles[row - 1][col + 1].releaseTile();
				this.tiles[row][col + 1].releaseTile();
			}
		} else {
			if (col == 0) {
				this.tiles[row - 1][col].releaseTile();
				this.tiles[row - 1][col + 1].releaseTile();
				this.tiles[row][col + 1].releaseTile();
				this.tiles[row + 1][col + 1].releaseTile();
				this.tiles[row + 1][col].releaseTile();

			} else if (col == this.num_cols - 1) {
				this.tiles[row + 1][col].releaseTile();
				this.tiles[row + 1][col - 1].releaseTile();
				this.tiles[row][col - 1].releaseTile();
				this.tiles[row - 1][col - 1].releaseTile();
				this.tiles[row - 1][col].releaseTile();
			} else {
				this.tiles[row - 1][col].releaseTile();
				this.tiles[row - 1][col + 1].releaseTile();
				this.tiles[row][col + 1].releaseTile();
				this.tiles[row + 1][col + 1].releaseTile();
				this.tiles[row + 1][col].releaseTile();
				this.tiles[row + 1][col - 1].releaseTile();
				this.tiles[row][col - 1].releaseTile();
				this.tiles[row - 1][col - 1].releaseTile();
			}
		}

	}

	/**
	 * Displays erroneous flags. It is called when the game ends.
	 */
	public void showFlagErrors() {
		for (int row = 0; row < this.num_rows; row++) {
			for (int col = 0; col < this.num_cols; col++) {
				// Only FLAGGED is checked; pressed flagged tiles are left as they are. A flagged
				// tile without a mine becomes WRONG_FLAG.
				if (this.tiles[row][col].getStatus() == Tile.FLAGGED && !this.tiles[row][col].isMine()) {
					this.tiles[row][col].setStatus(Tile.WRONG_FLAG);
					this.tiles[row][col].repaint();
				}
			}
		}
	}

	/**
	 * Displays a hint, a tip to help the user find a tile that is definitely not a mine.
	 */
	public void showHint() {
		int rowCoord, colCoord, safeCount = 0;
		// With no covered tile left that holds no mine, for example when the last one carries a
		// flag, there is nothing to show and no hint stays active.
		for (int row = 0; row < this.num_rows; row++) {
			for (int col = 0; col < this.num_cols; col++) {
				if (this.tiles[row][col].getStatus() == Tile.COVERED && !this.tiles[row][col].isMine()) {
					safeCount++;
				}
			}
		}
		if (safeCount == 0) {
			JMines.getGame().setHintActive(false);
			return;
		}
		do {
			// Keeps drawing random tiles until one is COVERED with no mine, then marks it HINTED.
			rowCoord = (int) Math.floor(this.num_rows * Math.random());
			colCoord = (int) Math.floor(this.num_cols * Math.random());
		} while (this.tiles[rowCoord][colCoord].getStatus() != Tile.COVERED || this.tiles[rowCoord][colCoord].isMine());

		this.tiles[rowCoord][colCoord].setStatus(Tile.HINTED);
		this.tiles[rowCoord][colCoord].repaint();
	}

	/**
	 * Reveals the locations of all the mines on the grid. It is called when the game ends.
	 */
	public void showMines() {
		for (int row = 0; row < this.num_rows; row++) {
			for (int col = 0; col < this.num_cols; col++) {
				// Tiles already EXPLODED keep it. Every other mined tile becomes MINE, whatever
				// its previous status.
				if (this.tiles[row][col].isMine() && this.tiles[row][col].getStatus() != Tile.EXPLODED) {
					this.tiles[row][col].setStatus(Tile.MINE);
					this.tiles[row][col].repaint();
				}
			}
		}
	}

}
