/*
 * Checks the state just after start: the frame is showing with its title and two menus, and the
 * score board shows 010, a smiley and 000 on the timer. The field must be 9x9 with every tile at
 * status 10 and exactly ten mines.
 */
package be.elranor.jmines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import be.elranor.jmines.gui.ApplicationFrame;
import be.elranor.jmines.gui.LCDPanel;
import be.elranor.jmines.gui.MineField;

import org.junit.Test;

/**
 * Job 1: one command opens the main window with a game running.
 */
public class StartTest {

	@Test
	public void startShowsTheWindowWithACoveredBeginnerFieldAndARunningGame() throws Exception {
		final ApplicationFrame frame = Program.start();
		assertTrue(frame.isShowing());
		assertEquals("jMines", frame.getTitle());
		assertEquals("Game", frame.getJMenuBar().getMenu(0).getText());
		assertEquals("Help", frame.getJMenuBar().getMenu(1).getText());

		assertEquals("010", Program.lcd(frame.getScoreBoard().getScoreLCD()));
		assertEquals(":-)", frame.getScoreBoard().getButton().getText());
		// The timer LCD is reached as the score board's third child component.
		assertEquals("000", Program.lcd((LCDPanel) frame.getScoreBoard().getComponent(2)));
		assertTrue(frame.getStatusBar().isShowing());

		final MineField field = frame.getMineField();
		assertEquals(9, field.getRowCount());
		assertEquals(9, field.getColumnCount());
		int mines = 0;
		for (int row = 0; row < 9; row++) {
			for (int col = 0; col < 9; col++) {
				// Every one of the 81 tiles must have status 10, while the mines are counted
				// across the whole field.
				assertEquals(10, Program.tile(row, col).getStatus());
				mines += Program.tile(row, col).isMine() ? 1 : 0;
			}
		}
		assertEquals(10, mines);
		assertFalse(JMines.getGame().isOver());
	}
}
