/*
 * Plays Beginner games on a 9 by 9 field whose mines each test lays itself, through presses and
 * releases on tiles, and checks tile statuses, the score and clock LCDs, the game button's face,
 * the status text and the high score dialog. Statuses are compared as plain numbers: 10 covered,
 * 11 marked, 12 flagged, 15 hinted, 20 and 22 pressed, 50 opened, 51 mine shown, 52 opened mine,
 * 53 wrong flag. One frame is shared by all tests.
 */
package be.elranor.jmines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import be.elranor.jmines.gui.ApplicationFrame;
import be.elranor.jmines.gui.LCDPanel;
import be.elranor.jmines.gui.Tile;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs 2 to 7 and 11 and 12: playing a Beginner game whose mines the test lays.
 */
public class PlayTest {

	/** Nine mines on the top row and one in the lower right corner. */
	static final int[][] TOP_ROW = { { 0, 0 }, { 0, 1 }, { 0, 2 }, { 0, 3 }, { 0, 4 }, { 0, 5 }, { 0, 6 },
			{ 0, 7 }, { 0, 8 }, { 8, 8 } };

	private static ApplicationFrame frame;

	@BeforeClass
	public static void start() throws Exception {
		frame = Program.start();
	}

	private static String clock() {
		// The clock is taken as the score board's third child, so a change to the board's layout
		// order would make this read another component.
		return Program.lcd((LCDPanel) frame.getScoreBoard().getComponent(2));
	}

	private static String score() {
		return Program.lcd(frame.getScoreBoard().getScoreLCD());
	}

	/**
	 * Scans the whole Beginner grid of 9 rows and 9 columns.
	 */
	private static int count(final int status) {
		int count = 0;
		for (int row = 0; row < 9; row++) {
			for (int col = 0; col < 9; col++) {
				count += Program.tile(row, col).getStatus() == status ? 1 : 0;
			}
		}
		return count;
	}

	@Test
	public void aClickOpensOneNumberedTileAndStartsTheClock() throws Exception {
		Program.newGame(TOP_ROW);
		// (1,4) touches the mines at (0,3), (0,4) and (0,5), so it shows 3 and opens nothing else.
		Program.mouse(Program.tile(1, 4), MouseEvent.BUTTON1);
		assertEquals(50, Program.tile(1, 4).getStatus());
		assertEquals(1, count(50));
		Program.waitFor(() -> !clock().equals("000"));
		// After its first tick the clock reads 001, proving the click started it.
		assertEquals("001", clock());
		assertEquals(":-)", frame.getScoreBoard().getButton().getText());
	}

	@Test
	public void aClickOnATileThatNoMineTouchesOpensItsRegion() throws Exception {
		Program.newGame(TOP_ROW);
		// (4,4) touches no mine, so the opening spreads: of the 72 tiles below the top row only
		// (8,8) is a mine, which leaves 71 opened and both mines covered.
		Program.mouse(Program.tile(4, 4), MouseEvent.BUTTON1);
		assertEquals(71, count(50));
		assertEquals(10, Program.tile(8, 8).getStatus());
		assertEquals(10, Program.tile(0, 0).getStatus());
	}

	@Test
	public void rightClicksCycleFlagMarkerAndCoveredAndTheScoreFollows() throws Exception {
		Program.newGame(TOP_ROW);
		final Tile tile = Program.tile(5, 5);
		Program.onEdt(() -> JMines.getGame().setUseMarkers(true));
		Program.mouse(tile, MouseEvent.BUTTON3);
		assertEquals(12, tile.getStatus());
		// One flag against 10 mines leaves 009.
		assertEquals("009", score());
		Program.mouse(tile, MouseEvent.BUTTON3);
		assertEquals(11, tile.getStatus());
		// A ? marker is not counted as a flag, so the score is back at 010.
		assertEquals("010", score());
		Program.mouse(tile, MouseEvent.BUTTON3);
		assertEquals(10, tile.getStatus());

		// Without markers the flag goes straight back to covered; a flag does not open
		Program.onEdt(() -> JMines.getGame().setUseMarkers(false));
		Program.mouse(tile, MouseEvent.BUTTON3);
		// The left click presses and releases the flag, but clickTile skips flagged tiles, so it
		// stays 12.
		Program.mouse(tile, MouseEvent.BUTTON1);
		assertEquals(12, tile.getStatus());
		Program.mouse(tile, MouseEvent.BUTTON3);
		assertEquals(10, tile.getStatus());
	}

	@Test
	public void middleOrBothButtonsOnANumberOpenTheUnflaggedNeighbours() throws Exception {
		Program.newGame(TOP_ROW);
		final Tile number = Program.tile(1, 4);
		Program.mouse(number, MouseEvent.BUTTON1);
		Program.mouse(Program.tile(0, 3), MouseEvent.BUTTON3);
		Program.mouse(Program.tile(0, 4), MouseEvent.BUTTON3);
		Program.mouse(Program.tile(0, 5), MouseEvent.BUTTON3);

		Program.onEdt(() -> Program.send(number, MouseEvent.MOUSE_PRESSED, MouseEvent.BUTTON2_DOWN_MASK, MouseEvent.BUTTON2));
		// The middle press shows the covered neighbour as 20 and the flagged one as 22, that is 12
		// plus 10.
		assertEquals(20, Program.tile(2, 4).getStatus());
		assertEquals(22, Program.tile(0, 4).getStatus());
		Program.onEdt(() -> Program.send(number, MouseEvent.MOUSE_RELEASED, 0, MouseEvent.BUTTON2));
		// On release the unflagged neighbours open and the flags stay, so with three correct flags
		// nothing explodes.
		assertEquals(50, Program.tile(2, 4).getStatus());
		assertEquals(12, Program.tile(0, 4).getStatus());
		assertFalse(JMines.getGame().isOver());

		// Both buttons on a number whose flag is missing open the mine
		Program.mouse(Program.tile(0, 5), MouseEvent.BUTTON3);
		// (0,5) was unflagged just before, so opening the neighbours opens that mine and ends the
		// game.
		Program.mouse(number, 0);
		assertEquals(52, Program.tile(0, 5).getStatus());
		assertTrue(JMines.getGame().isOver());
	}

	@Test
	public void openingAMineShowsTheMinesAndWrongFlagsAndEndsTheGame() throws Exception {
		Program.newGame(TOP_ROW);
		Program.mouse(Program.tile(7, 7), MouseEvent.BUTTON3);
		Program.mouse(Program.tile(0, 4), MouseEvent.BUTTON1);
		assertEquals(52, Program.tile(0, 4).getStatus());
		assertEquals(51, Program.tile(8, 8).getStatus());
		assertEquals(9, count(51));
		// (7,7) holds no mine, so the lost game shows its flag crossed out; the other nine mines
		// show as 51.
		assertEquals(53, Program.tile(7, 7).getStatus());
		assertEquals("Boom! Game over.", Program.statusText());
		assertEquals("x-(", frame.getScoreBoard().getButton().getText());

		// Once the game is over presses are ignored: nothing opens and (5,5) takes no flag.
		Program.mouse(Program.tile(4, 4), MouseEvent.BUTTON1);
		Program.mouse(Program.tile(5, 5), MouseEvent.BUTTON3);
		assertEquals(0, count(50));
		assertEquals(10, Program.tile(5, 5).getStatus());
	}

	@Test
	public void flaggingEveryMineAndOpeningTheRestWinsOnceAndStopsTheClock() throws Exception {
		// Clears the level's best so this game's time is the best and the name dialog appears.
		Game.getHighScores()[Game.LEVEL1] = null;
		// A new game right after a lost one, then play at a player's pace
		Program.newGame(TOP_ROW);
		Program.mouse(Program.tile(0, 0), MouseEvent.BUTTON1);
		Program.newGame(TOP_ROW);
		Thread.sleep(300);
		final List<Boolean> onEdt = new CopyOnWriteArrayList<Boolean>();
		// Records, for each change of the face text, whether it ran on the event thread.
		final PropertyChangeListener face = e -> onEdt.add(SwingUtilities.isEventDispatchThread());
		frame.getScoreBoard().getButton().addPropertyChangeListener("text", face);
		// (4,4) opens all 71 safe tiles, then each of the 10 mines is flagged, which leaves 000 on
		// the score.
		Program.mouse(Program.tile(4, 4), MouseEvent.BUTTON1);
		for (final int[] mine : TOP_ROW) {
			Program.mouse(Program.tile(mine[0], mine[1]), MouseEvent.BUTTON3);
		}
		assertEquals("000", score());

		// The best time of the level asks for a name
		final JDialog ask = Program.dialog("New high score");
		Program.onEdt(() -> {
			Program.first(ask.getContentPane(), JTextField.class).setText("Tester");
			Program.first(ask.getContentPane(), JButton.class).doClick();
		});
		Program.waitFor(() -> Game.getHighScore(Game.LEVEL1));
		assertEquals("Tester", Game.getHighScore(Game.LEVEL1).getName());
		assertEquals("Well done, you cleared the mine field!", Program.statusText());
		assertEquals("8-)", frame.getScoreBoard().getButton().getText());
		assertTrue(JMines.getGame().isOver());
		frame.getScoreBoard().getButton().removePropertyChangeListener("text", face);
		assertFalse("face changed off the event thread", onEdt.contains(false));

		// The clock is read again 1.5 seconds later; a running clock would have moved.
		final String stopped = clock();
		Thread.sleep(1500);
		assertEquals(stopped, clock());
		// Only the main frame may still show; a second dialog would mean the win was handled
		// twice.
		for (final Window window : Window.getWindows()) {
			assertFalse("asked twice", window.isShowing() && window != frame);
		}
	}

	@Test
	public void aNewGameRightAfterAClickLeavesOneClockRunningFromZero() throws Exception {
		Program.newGame(TOP_ROW);
		Program.mouse(Program.tile(1, 4), MouseEvent.BUTTON1);
		Program.newGame(TOP_ROW);
		Program.mouse(Program.tile(1, 4), MouseEvent.BUTTON1);
		// Each click starts the clock; after 2.5 seconds one clock running from the second game
		// reads 2, while a clock kept from the first game would read more.
		Thread.sleep(2500);
		assertEquals(2, frame.getScoreBoard().getElapsedTime());
	}

	@Test
	public void aHintMarksOneSafeCoveredTileUntilItIsOpened() throws Exception {
		// Mines down the middle column leave safe tiles on both sides
		Program.newGame(new int[][] { { 0, 4 }, { 1, 4 }, { 2, 4 }, { 3, 4 }, { 4, 4 }, { 5, 4 }, { 6, 4 }, { 7, 4 },
				{ 8, 4 }, { 0, 0 } });
		Program.choose("Hint");
		Program.waitFor(() -> count(15) == 1);
		// A second Hint while one is shown adds no second hinted tile.
		Program.choose("Hint");
		Program.onEdt(() -> { }); // waits for the second Hint to be handled
		assertEquals(1, count(15));

		Tile hinted = null;
		for (int row = 0; row < 9; row++) {
			for (int col = 0; col < 9; col++) {
				if (Program.tile(row, col).getStatus() == 15) {
					hinted = Program.tile(row, col);
				}
			}
		}
		assertFalse(hinted.isMine());
		assertTrue(JMines.getGame().isUsingHints());
		// Opening the hinted tile clears the active hint, so the next Hint marks a new tile.
		Program.mouse(hinted, MouseEvent.BUTTON1);
		assertEquals(50, hinted.getStatus());
		assertFalse(JMines.getGame().isHintActive());
		Program.choose("Hint");
		Program.waitFor(() -> count(15) == 1);

		// With the last safe covered tile flagged, Hint finds nothing to mark and the window goes on
		Program.newGame(TOP_ROW);
		// Flagging the safe (5,5) first makes it the only safe tile left covered after (4,4)
		// opens, because the opening skips flags.
		Program.mouse(Program.tile(5, 5), MouseEvent.BUTTON3);
		Program.mouse(Program.tile(4, 4), MouseEvent.BUTTON1);
		final AtomicBoolean handled = new AtomicBoolean();
		Program.choose("Hint");
		// Queued after the Hint, so once it runs the Hint has been handled on the event thread.
		SwingUtilities.invokeLater(() -> handled.set(true));
		Program.waitFor(handled::get);
		assertEquals(0, count(15));
		assertFalse(JMines.getGame().isHintActive());
	}

	@Test
	public void theGameButtonAndCtrlNStartAFreshGame() throws Exception {
		Program.newGame(TOP_ROW);
		Program.mouse(Program.tile(0, 4), MouseEvent.BUTTON1);
		assertTrue(JMines.getGame().isOver());
		// The button carries the new game action, so clicking it resets the tiles, the face, the
		// score to 010 and the clock to 000.
		Program.onEdt(() -> frame.getScoreBoard().getButton().doClick());
		assertFalse(JMines.getGame().isOver());
		assertEquals(0, count(50) + count(51) + count(52));
		assertEquals(":-)", frame.getScoreBoard().getButton().getText());
		assertEquals("010", score());
		assertEquals("000", clock());

		Program.newGame(TOP_ROW);
		Program.mouse(Program.tile(0, 4), MouseEvent.BUTTON1);
		assertTrue(JMines.getGame().isOver());
		Program.type(frame, KeyEvent.VK_CONTROL, KeyEvent.VK_N);
		Program.waitFor(() -> !JMines.getGame().isOver());
	}
}
