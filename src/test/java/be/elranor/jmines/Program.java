package be.elranor.jmines;

import be.elranor.jmines.gui.ApplicationFrame;
import be.elranor.jmines.gui.LCDPanel;
import be.elranor.jmines.gui.MineField;
import be.elranor.jmines.gui.Tile;

import java.awt.Component;
import java.awt.Container;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 * Test helper: starts jMines the way its main method does, once per JVM, and
 * works it the way a player does.
 */
final class Program {

	private Program() {
	}

	/**
	 * @return the main window of the running program, started on first call
	 */
	static synchronized ApplicationFrame start() throws Exception {
		if (JMines.getApplicationFrame() == null) {
			JMines.main(new String[0]);
		}
		return JMines.getApplicationFrame();
	}

	/**
	 * Runs a task on the event dispatch thread and waits for it.
	 */
	static void onEdt(final Runnable task) throws Exception {
		SwingUtilities.invokeAndWait(task);
	}

	/**
	 * @return the mine field's tile at row and column
	 */
	static Tile tile(final int row, final int col) {
		final MineField field = JMines.getApplicationFrame().getMineField();
		return (Tile) field.getComponent(row * field.getColumnCount() + col);
	}

	/**
	 * Starts a new game and lays its mines at the given row and column pairs
	 * instead of at random.
	 */
	static void newGame(final int[]... mines) throws Exception {
		onEdt(() -> {
			JMines.getGame().startNew();
			final MineField field = JMines.getApplicationFrame().getMineField();
			field.initializeTiles();
			for (final int[] mine : mines) {
				tile(mine[0], mine[1]).setMine(true);
			}
			field.countMines();
		});
	}

	/**
	 * Presses and releases mouse buttons on a component, as one gesture.
	 * 
	 * @param button	MouseEvent.BUTTON1, BUTTON2 or BUTTON3; 0 for buttons 1 and 3 together
	 */
	static void mouse(final Component target, final int button) throws Exception {
		onEdt(() -> {
			if (button == 0) {
				final int both = InputEvent.BUTTON1_DOWN_MASK | InputEvent.BUTTON3_DOWN_MASK;
				send(target, MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1);
				send(target, MouseEvent.MOUSE_PRESSED, both, MouseEvent.BUTTON3);
				send(target, MouseEvent.MOUSE_RELEASED, InputEvent.BUTTON3_DOWN_MASK, MouseEvent.BUTTON1);
				send(target, MouseEvent.MOUSE_RELEASED, 0, MouseEvent.BUTTON3);
			} else {
				send(target, MouseEvent.MOUSE_PRESSED, InputEvent.getMaskForButton(button), button);
				send(target, MouseEvent.MOUSE_RELEASED, 0, button);
			}
		});
	}

	/**
	 * Sends one mouse event to a component.
	 */
	static void send(final Component target, final int id, final int modifiersEx, final int button) {
		target.dispatchEvent(new MouseEvent(target, id, System.currentTimeMillis(), modifiersEx, 5, 5, 1, false, button));
	}

	/**
	 * @return the figures an LCD shows
	 */
	static String lcd(final LCDPanel panel) {
		return ((JLabel) panel.getComponent(0)).getText();
	}

	/**
	 * @return the text of the status bar
	 */
	static String statusText() {
		return first(JMines.getApplicationFrame().getStatusBar(), JLabel.class).getText();
	}

	/**
	 * @return the first component of a type, depth first, in a container
	 */
	static <T extends Component> T first(final Container container, final Class<T> type) {
		final List<T> found = all(container, type);
		return found.isEmpty() ? null : found.get(0);
	}

	/**
	 * @return the components of a type, depth first, in a container
	 */
	static <T extends Component> List<T> all(final Container container, final Class<T> type) {
		final List<T> found = new ArrayList<T>();
		for (final Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				found.addAll(all((Container) component, type));
			}
		}
		return found;
	}

	/**
	 * @return the button with the given text in a window
	 */
	static JButton button(final Window window, final String text) {
		for (final JButton button : all(window, JButton.class)) {
			if (text.equals(button.getText())) {
				return button;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/**
	 * Types keys into a window as a player does: pressed in order, released in
	 * reverse order.
	 */
	static void type(final Window window, final int... keys) throws Exception {
		onEdt(() -> {
			window.toFront();
			window.requestFocus();
		});
		waitFor(window::isFocused);
		final Robot robot = new Robot();
		for (final int key : keys) {
			robot.keyPress(key);
		}
		for (int k = keys.length - 1; k >= 0; k--) {
			robot.keyRelease(keys[k]);
		}
		robot.waitForIdle();
	}

	/**
	 * @return the menu item of the main menu with the given text
	 */
	static JMenuItem menuItem(final String text) {
		final JMenuItem item = find(JMines.getApplicationFrame().getJMenuBar(), text);
		if (item == null) {
			throw new AssertionError("no menu item " + text);
		}
		return item;
	}

	private static JMenuItem find(final Container container, final String text) {
		final Component[] items = container instanceof JMenu ? ((JMenu) container).getMenuComponents() : container.getComponents();
		for (final Component item : items) {
			if (item instanceof JMenuItem && text.equals(((JMenuItem) item).getText())) {
				return (JMenuItem) item;
			}
			if (item instanceof Container) {
				final JMenuItem found = find((Container) item, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Clicks a main menu item on the event dispatch thread, without waiting:
	 * the item may open a modal dialog.
	 */
	static void choose(final String text) {
		SwingUtilities.invokeLater(() -> menuItem(text).doClick());
	}

	/**
	 * @return the showing dialog whose title starts with the given text
	 */
	static JDialog dialog(final String title) throws Exception {
		return waitFor(() -> {
			for (final Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing() && ((JDialog) window).getTitle().startsWith(title)) {
					return (JDialog) window;
				}
			}
			return null;
		});
	}

	/**
	 * Waits up to five seconds for a condition to give a value other than null
	 * and false.
	 * 
	 * @return that value
	 */
	static <T> T waitFor(final Callable<T> condition) throws Exception {
		final long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end) {
			final T value = condition.call();
			if (value != null && !Boolean.FALSE.equals(value)) {
				return value;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out waiting");
	}
}
