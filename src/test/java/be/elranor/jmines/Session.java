/*
 * Runs one step of RestartTest in its own JVM, picked by args[0]. "first" wins a Beginner game
 * with an empty name and turns on markers and level in title. It then applies a 12x20x50 custom
 * level from a dialog moved to 100,120, and chooses Quit. "second" prints key=value lines under
 * "state." that RestartTest loads as properties, loses a game on time and closes the window.
 */
package be.elranor.jmines;

import be.elranor.jmines.gui.ApplicationFrame;

import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helper run in a child JVM by RestartTest: "first" plays, changes the
 * settings and quits; "second" prints what the new start shows, plays until
 * the time runs out and closes the window.
 */
public final class Session {

	private Session() {
	}

	public static void main(final String[] args) throws Exception {
		final ApplicationFrame frame = Program.start();
		if ("first".equals(args[0])) {
			// A won Beginner game whose player leaves the name empty
			Program.choose("Beginner");
			// With the mines on PlayTest.TOP_ROW, opening (4,4) and then right-clicking each mine
			// must end in a win, which the "New high score" dialog confirms.
			Program.newGame(PlayTest.TOP_ROW);
			Program.mouse(Program.tile(4, 4), MouseEvent.BUTTON1);
			for (final int[] mine : PlayTest.TOP_ROW) {
				Program.mouse(Program.tile(mine[0], mine[1]), MouseEvent.BUTTON3);
			}
			final JDialog ask = Program.dialog("New high score");
			Program.onEdt(() -> {
				Program.first(ask.getContentPane(), JTextField.class).setText("");
				Program.button(ask, "OK").doClick();
			});
			// Waits until a Beginner high score exists, so the score is recorded before the
			// settings change.
			Program.waitFor(() -> Game.getHighScore(Game.LEVEL1));

			Program.choose("Markers");
			Program.choose("Level in title");
			Program.choose("Custom");
			final JDialog custom = Program.dialog("Custom level");
			// The sliders are taken in the order rows, columns, mines, which the second run's
			// "12x20x50" confirms. The location set here comes back as state.dialog.
			final List<JSlider> sliders = Program.all(custom, JSlider.class);
			Program.onEdt(() -> {
				custom.setLocation(100, 120);
				sliders.get(0).setValue(12);
				sliders.get(1).setValue(20);
				sliders.get(2).setValue(50);
			});
			Program.onEdt(() -> Program.button(custom, "OK").doClick());
			Program.choose("Quit");
			Thread.sleep(10000);
			System.exit(2);
		}

		// An empty task run and waited for on the event thread lets the events already queued at
		// start finish before any state is read.
		Program.onEdt(() -> { });
		System.out.println("state.field=" + frame.getMineField().getRowCount() + "x" + frame.getMineField().getColumnCount()
				+ "x" + frame.getMineField().getMineCount());
		System.out.println("state.title=" + frame.getTitle());
		System.out.println("state.markers=" + JMines.getGame().useMarkers() + " " + Program.menuItem("Markers").isSelected());
		System.out.println("state.custom=" + Program.menuItem("Custom").isSelected());
		System.out.println("state.score=" + Game.getHighScore(Game.LEVEL1).getName() + " " + Game.getHighScore(Game.LEVEL1).getScore());
		System.out.println("state.background=" + frame.getMineField().getBackground().getRGB());
		System.out.println("state.accelerator=" + Program.menuItem("New game").getAccelerator());
		// The dialog is opened again only to read the position it was given.
		Program.choose("Custom");
		final JDialog custom = Program.dialog("Custom level");
		System.out.println("state.dialog=" + custom.getX() + "," + custom.getY());
		Program.onEdt(() -> Program.button(custom, "Cancel").doClick());

		// The clock reaching game.time.available loses the game, on the event thread
		final List<Boolean> onEdt = new CopyOnWriteArrayList<Boolean>();
		// Records, for each text change on the score board button, whether it ran on the event
		// dispatch thread. The printed flag is true only if no change ran on another thread.
		frame.getScoreBoard().getButton().addPropertyChangeListener("text", e -> onEdt.add(SwingUtilities.isEventDispatchThread()));
		// One mine at (11,19), the corner of the 12x20 field. Opening (0,0) starts play, and with
		// the time available cut to 1 by RestartTest the clock ends the game.
		Program.newGame(new int[] { 11, 19 });
		Program.mouse(Program.tile(0, 0), MouseEvent.BUTTON1);
		Program.waitFor(() -> JMines.getGame().isOver());
		System.out.println("state.timeout=" + Program.statusText() + " " + Program.tile(11, 19).getStatus() + " " + !onEdt.contains(false));

		// The window's close button saves too
		Program.choose("Level in title");
		Program.onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
		Thread.sleep(10000);
		System.exit(2);
	}
}
