/*
 * Checks level switching, the custom level dialog, the level-in-title option and the high score
 * dialog. All tests share one program window, started once per JVM. Each test works the window
 * through menu items and dialogs as a player would. Most tests end by choosing Beginner, so the
 * next one starts from a beginner field. assertField checks the field size, the mine count, the
 * score LCD and that a fresh game is running.
 */
package be.elranor.jmines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import be.elranor.jmines.gui.ApplicationFrame;
import be.elranor.jmines.gui.MineField;

import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.Date;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs 8, 9, 10 and 14: levels, the custom level, the level in the title and
 * the high scores.
 */
public class SettingsTest {

	/**
	 * The same frame for every test, since Program.start launches the program only on its first
	 * call.
	 */
	private static ApplicationFrame frame;

	@BeforeClass
	public static void start() throws Exception {
		frame = Program.start();
	}

	private static void assertField(final int rows, final int cols, final int mines, final String score) throws Exception {
		// choose queues its click with invokeLater, so this empty invokeAndWait returns only after
		// that click has been handled.
		Program.onEdt(() -> { }); // waits for the menu item to be handled
		final MineField field = frame.getMineField();
		assertEquals(rows, field.getRowCount());
		assertEquals(cols, field.getColumnCount());
		assertEquals(mines, field.getMineCount());
		// One tile component per cell, for example 9 * 9 = 81 for Beginner.
		assertEquals(rows * cols, field.getComponentCount());
		// The score LCD shows the mine count in three digits: 10 becomes "010", 99 becomes "099".
		assertEquals(score, Program.lcd(frame.getScoreBoard().getScoreLCD()));
		assertFalse(JMines.getGame().isOver());
	}

	@Test
	public void eachLevelRebuildsTheFieldResizesTheWindowAndIsRemembered() throws Exception {
		Program.choose("Beginner");
		assertField(9, 9, 10, "010");
		final int beginnerWidth = frame.getWidth();
		Program.choose("Intermediate");
		assertField(16, 16, 40, "040");
		// game.level holds the level index: 0 for Beginner, 1 for Intermediate and, as checked
		// later, 3 for Custom.
		assertEquals("1", JMines.getProperties().getProperty("game.level"));
		assertTrue(Program.menuItem("Intermediate").isSelected());

		Program.choose("Expert");
		assertField(16, 30, 99, "099");
		assertTrue(frame.getWidth() > beginnerWidth);
		// After a level change the window takes its preferred size, which is why Expert is wider
		// and Beginner's width comes back exactly.
		assertEquals(frame.getPreferredSize(), frame.getSize());

		Program.choose("Beginner");
		assertField(9, 9, 10, "010");
		assertEquals(beginnerWidth, frame.getWidth());
		assertEquals("0", JMines.getProperties().getProperty("game.level"));
	}

	@Test
	public void theCustomLevelDialogStartsItsGameOnOkAndDiscardsOtherwise() throws Exception {
		Program.choose("Beginner");
		Program.choose("Custom");
		JDialog dialog = Program.dialog("Custom level");
		List<JSlider> sliders = Program.all(dialog, JSlider.class);
		// The dialog first shows 14 rows, 25 columns and 70 mines, before any custom level is
		// applied here.
		assertEquals(14, sliders.get(0).getValue());
		assertEquals(25, sliders.get(1).getValue());
		assertEquals(70, sliders.get(2).getValue());

		// Cancel, Escape and the window's close button change nothing
		sliders.get(0).setValue(10);
		final JDialog cancelled = dialog;
		Program.onEdt(() -> Program.button(cancelled, "Cancel").doClick());
		Program.choose("Custom");
		dialog = Program.dialog("Custom level");
		Program.all(dialog, JSlider.class).get(0).setValue(10);
		Program.type(dialog, KeyEvent.VK_ESCAPE);
		Program.choose("Custom");
		dialog = Program.dialog("Custom level");
		final JDialog closed = dialog;
		Program.onEdt(() -> closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING)));
		// The close is handled by the dialog, so the test waits until it is hidden before checking
		// that nothing changed.
		Program.waitFor(() -> !closed.isShowing());
		assertField(9, 9, 10, "010");
		// After Cancel, Escape and close, the saved rows are still the 14 first shown, not the 10
		// that was set.
		assertEquals("14", JMines.getProperties().getProperty("game.level.custom.rows"));

		Program.choose("Custom");
		dialog = Program.dialog("Custom level");
		sliders = Program.all(dialog, JSlider.class);
		sliders.get(0).setValue(12);
		sliders.get(1).setValue(20);
		sliders.get(2).setValue(50);
		final JDialog applied = dialog;
		Program.onEdt(() -> Program.button(applied, "OK").doClick());
		assertField(12, 20, 50, "050");
		assertFalse(dialog.isShowing());
		assertEquals("3", JMines.getProperties().getProperty("game.level"));
		assertEquals("12", JMines.getProperties().getProperty("game.level.custom.rows"));
		assertEquals("20", JMines.getProperties().getProperty("game.level.custom.cols"));
		assertEquals("50", JMines.getProperties().getProperty("game.level.custom.mines"));
		// OK also saves the dialog's position.
		assertNotNull(JMines.getProperties().getProperty("dialog.customlevel.x"));
		Program.choose("Beginner");
	}

	@Test
	public void levelInTitleAddsAndRemovesTheLevelName() throws Exception {
		Program.choose("Intermediate");
		Program.choose("Level in title");
		Program.onEdt(() -> { });
		assertEquals("jMines - Intermediate", frame.getTitle());
		Program.choose("Level in title");
		Program.onEdt(() -> { });
		assertEquals("jMines", frame.getTitle());
		Program.choose("Beginner");
	}

	@Test
	public void highScoresShowARowPerLevelWithItsSizesAndHints() throws Exception {
		// The static high score array is edited directly: the Beginner entry is cleared and only
		// an Expert entry is set, so the table must show one row. The tooltip later echoes the 16,
		// 30 and 99 given here.
		Game.getHighScores()[Game.LEVEL1] = null;
		Game.getHighScores()[Game.LEVEL3] = new HighScore(Game.LEVEL3, 42, "Ann", new Date(), 16, 30, 99, true);
		Program.choose("High scores");
		final JDialog dialog = Program.dialog("High scores");
		final JTable table = Program.first(dialog, JTable.class);
		assertEquals(1, table.getRowCount());
		assertEquals("Expert", table.getValueAt(0, 0));
		assertEquals(42, table.getValueAt(0, 1));
		assertEquals("Ann", table.getValueAt(0, 2));

		final TableCellRenderer renderer = table.getCellRenderer(0, 0);
		// prepareRenderer returns the component set up for that cell. The level cell carries the
		// field size as its tooltip, and the hint cell in column 4 shows an icon with no text.
		final JLabel level = (JLabel) table.prepareRenderer(renderer, 0, 0);
		assertEquals("16 rows * 30 columns * 99 mines", level.getToolTipText());
		final JLabel hint = (JLabel) table.prepareRenderer(table.getCellRenderer(0, 4), 0, 4);
		assertNotNull(hint.getIcon());
		assertNull(hint.getText());

		// Escape and the Close button must each hide the dialog.
		Program.type(dialog, KeyEvent.VK_ESCAPE);
		Program.waitFor(() -> !dialog.isShowing());
		Program.choose("High scores");
		final JDialog again = Program.dialog("High scores");
		Program.onEdt(() -> Program.button(again, "Close").doClick());
		assertFalse(again.isShowing());
	}
}
