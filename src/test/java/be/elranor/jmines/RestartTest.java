/*
 * Runs jMines twice, each time in its own child JVM, with one home directory shared between them,
 * so the second start sees only what the first wrote to disk. The test wipes that directory and
 * runs the "first" Session. It then adds user overrides to the files under .jmines and runs
 * "second". Finally it checks the state the second run printed and what it saved on the way out.
 */
package be.elranor.jmines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Jobs 15 and 19, and 6 on time: Quit and the window's close button save the
 * settings and scores, the next start reads them back, and the files in
 * ~/.jmines override the defaults.
 */
public class RestartTest {

	/** The home directory of the child JVMs. */
	private static final File HOME = new File("target/restart-home");

	/**
	 * Runs a Session in a child JVM.
	 * 
	 * @return what it printed under "state."
	 */
	private static Properties session(final String step) throws Exception {
		// The child uses the same Java and classpath as the test. Its user.home points at HOME, so
		// the program's files land there and not in the real home. Its error stream is passed
		// through, so failures show in the test output.
		final Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-Duser.home=" + HOME.getAbsolutePath(), "-cp", System.getProperty("java.class.path"),
				Session.class.getName(), step).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		final Properties state = new Properties();
		// Standard output is read to its end before waiting, so a child that prints a lot cannot
		// stall on a full pipe.
		try (InputStream out = process.getInputStream()) {
			state.load(out);
		}
		assertTrue(step + " did not end", process.waitFor(60, TimeUnit.SECONDS));
		// Session exits with 2 if the JVM is still alive ten seconds after Quit or close, so a
		// zero here means the program ended the JVM itself.
		assertEquals(step + " exit code", 0, process.exitValue());
		return state;
	}

	/**
	 * listFiles gives null for a plain file or a missing path, so the recursion stops at files and
	 * a missing HOME is not an error.
	 */
	private static void delete(final File file) {
		final File[] children = file.listFiles();
		if (children != null) {
			for (final File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	@Test
	public void quitSavesWhatTheNextStartShowsAndTheUserFilesOverrideTheDefaults() throws Exception {
		delete(HOME);
		session("first");
		final File settings = new File(HOME, ".jmines");
		assertTrue(new File(settings, "scores.dat").isFile());

		// Opened in append mode, so the settings the first session saved stay and the two keys are
		// added after them.
		try (FileWriter writer = new FileWriter(new File(settings, "jmines.properties"), true)) {
			writer.write("menu.game.new.accelerator=ctrl R\ngame.time.available=1\n");
		}
		// Overwritten, not appended. The value 255 must come back from getRGB as 0xFF0000FF, that
		// is, full alpha with only the low byte set.
		try (FileWriter writer = new FileWriter(new File(settings, "color.properties"))) {
			writer.write("color.background.minefield=255\n");
		}

		final Properties state = session("second");
		assertEquals("12x20x50", state.getProperty("state.field"));
		assertEquals("jMines - Custom", state.getProperty("state.title"));
		assertEquals("true true", state.getProperty("state.markers"));
		assertEquals("true", state.getProperty("state.custom"));
		assertEquals(System.getProperty("user.name") + " 0", state.getProperty("state.score"));
		assertEquals(String.valueOf(0xFF0000FF), state.getProperty("state.background"));
		assertEquals("ctrl pressed R", state.getProperty("state.accelerator"));
		assertEquals("100,120", state.getProperty("state.dialog"));
		assertEquals("Boom! Game over. 51 true", state.getProperty("state.timeout"));

		final Properties saved = new Properties();
		try (InputStream in = new FileInputStream(new File(settings, "jmines.properties"))) {
			saved.load(in);
		}
		// The second session switched "Level in title" back off just before closing the window, so
		// false here shows that the close button saved the settings too.
		assertEquals("false", saved.getProperty("frame.title.gamelevel"));
	}
}
