/*
 * Drives the running program through its Help and Game menus and checks what they show: the help
 * viewer's first topic, the About dialog's labels and its two ways to close, the status bar tip of
 * a selected menu item, F1 on a level item, and sound playback. All tests share one frame started
 * once for the class, so tests that open or switch something close or switch it back.
 */
package be.elranor.jmines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import be.elranor.jmines.gui.ApplicationFrame;
import be.elranor.jmines.gui.menu.RadioButtonMenuItem;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.help.HelpBroker;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs 13, 16, 17 and 18: sounds, help contents, About, menu tips and F1 on
 * the level items.
 */
public class HelpTest {

	/**
	 * Shared by every test in the class.
	 */
	private static ApplicationFrame frame;

	@BeforeClass
	public static void start() throws Exception {
		frame = Program.start();
	}

	@Test
	public void helpContentsOpensTheViewerAtTheTopTopic() throws Exception {
		final HelpBroker broker = JMines.getHelpBroker();
		assertNotNull(broker);
		Program.choose("Contents");
		// The viewer's topic is read only after the broker reports it displayed.
		Program.waitFor(broker::isDisplayed);
		assertEquals("top", broker.getCurrentID().id);
		assertTrue(broker.getCurrentURL().toString().endsWith("docs/manual/menus.html"));
		// Hides the viewer so it does not stay open for the tests that follow.
		broker.setDisplayed(false);
	}

	@Test
	public void aboutShowsTheProgramAndClosesOnEscapeOrClose() throws Exception {
		Program.choose("About");
		final JDialog about = Program.dialog("About");
		final List<JLabel> labels = Program.all(about, JLabel.class);
		assertNotNull(labels.get(0).getIcon());
		assertEquals("jMines 1.2", labels.get(1).getText());
		assertEquals("A Mine Sweeper clone for Java", labels.get(2).getText());
		assertTrue(labels.get(3).getText().startsWith("Copyright"));
		// The link button is expected to be enabled exactly when the platform desktop exists and
		// supports browsing, so the test holds on machines without a browser.
		final boolean browse = JMines.getDesktop() != null && JMines.getDesktop().isSupported(Desktop.Action.BROWSE);
		assertEquals(browse, Program.button(about, "http://www.jmines.example").isEnabled());
		// The first round closes with Escape; the second uses the Close button.
		Program.type(about, KeyEvent.VK_ESCAPE);
		Program.waitFor(() -> !about.isShowing());

		Program.choose("About");
		final JDialog again = Program.dialog("About");
		Program.onEdt(() -> Program.button(again, "Close").doClick());
		assertFalse(again.isShowing());
	}

	@Test
	public void hoveringAMenuItemShowsItsTipAndF1OnALevelItemOpensItsSection() throws Exception {
		final JMenu game = frame.getJMenuBar().getMenu(0);
		// Sets the selection path as a hover would, which puts the item's tip in the status bar.
		Program.onEdt(() -> MenuSelectionManager.defaultManager().setSelectedPath(new MenuElement[] { frame.getJMenuBar(),
				game, game.getPopupMenu(), Program.menuItem("New game") }));
		assertEquals("Start a new game", Program.statusText());
		Program.onEdt(() -> MenuSelectionManager.defaultManager().clearSelectedPath());

		// F1 on a level item goes to that item's manual section; the browser is left out
		final List<String> opened = new ArrayList<String>();
		for (final String text : new String[] { "Beginner", "Intermediate", "Expert", "Custom" }) {
			final RadioButtonMenuItem item = (RadioButtonMenuItem) Program.menuItem(text);
			// Each level item's F1 action is swapped for one that records the item's text and
			// keeps the original's enabled state, so the binding fires only where the real one
			// would.
			final Action browse = item.getActionMap().get("menuhelp");
			item.getActionMap().put("menuhelp", new AbstractAction() {
				@Override
				public boolean isEnabled() {
					return browse.isEnabled();
				}

				public void actionPerformed(final ActionEvent e) {
					opened.add(text);
				}
			});
		}
		final JMenu level = (JMenu) Program.menuItem("Level");
		Program.onEdt(() -> MenuSelectionManager.defaultManager().setSelectedPath(new MenuElement[] { frame.getJMenuBar(),
				game, game.getPopupMenu(), level, level.getPopupMenu(), Program.menuItem("Expert") }));
		// With Expert selected, F1 must reach only that item's action, so the list holds Expert
		// alone.
		Program.type(frame, KeyEvent.VK_F1);
		Program.onEdt(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
		assertEquals(Arrays.asList("Expert"), opened);
	}

	@Test
	public void withSoundsOnGameEventsPlayFilesThatLoad() throws Exception {
		Program.choose("Sounds");
		Program.waitFor(() -> JMines.getGame().useSounds());
		assertEquals("true", JMines.getProperties().getProperty("game.sounds"));

		final PrintStream err = System.err;
		final ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captures standard error so the exception names printed during playback can be searched
		// below.
		System.setErr(new PrintStream(printed, true));
		try {
			Program.newGame(PlayTest.TOP_ROW);
			Program.mouse(Program.tile(1, 4), MouseEvent.BUTTON1);
			for (final String sound : new String[] { Game.SOUND_CLICK, Game.SOUND_FLAG, Game.SOUND_HINT, Game.SOUND_HIGHSCORE,
					Game.SOUND_LOSER, Game.SOUND_NEWGAME, Game.SOUND_MARK, Game.SOUND_UNFLAG, Game.SOUND_WINNER }) {
				JMines.getGame().playSoundFile(sound);
			}
		} finally {
			// Restored in finally, so a failing call does not leave standard error captured for
			// later tests.
			System.setErr(err);
		}
		// Without a sound device the line is unavailable; the files themselves must load
		assertFalse(printed.toString(), printed.toString().contains("UnsupportedAudioFileException"));
		assertFalse(printed.toString(), printed.toString().contains("NullPointerException"));
		// With sounds on, the click must still open the numbered tile.
		assertEquals(50, Program.tile(1, 4).getStatus());
		// Switches sounds back off for the tests that follow.
		Program.choose("Sounds");
	}
}
