package be.elranor.jmines.gui;

import be.elranor.jmines.JMines;
import be.elranor.jmines.gui.components.DialogContentPanel;
import be.elranor.jmines.util.Util;

import java.awt.GridBagConstraints;
import java.lang.reflect.InvocationTargetException;

import javax.swing.BorderFactory;
import javax.swing.SwingUtilities;

/**
 * Score LCD, game button and clock LCD side by side. It is its own Runnable, so the clock thread
 * runs this object's run method.
 */
public class ScoreBoard extends DialogContentPanel implements Runnable {

	/** The score LCD. */
	private LCDPanel scoreLCD = null;

	/** The clock LCD. */
	private LCDPanel clockLCD = null;

	/** The game button. */
	private GameButton button = null;

	/** Game clock. */
	private volatile Thread clock = null;

	/** The amount of time elapsed. */
	private int elapsedTime;

	/**
	 * Constructs a new <code>ScoreBoard</code>.
	 */
	public ScoreBoard() {
		super(3, BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(6, 6, 0, 5),
				BorderFactory.createEtchedBorder()));

		this.scoreLCD = new LCDPanel(3);
		this.scoreLCD.setToolTipText(Util.getText("scoreboard.lcd.score.tip"));
		add(this.scoreLCD, 0, 0, 1, 1, 30, 100, 0, GridBagConstraints.WEST, 6, 6, 5, 0, 0, 0);

		this.button = new GameButton();
		add(this.button, 1, 0, 1, 1, 40, 0, 0, GridBagConstraints.CENTER, 6, 6, 5, 5, 0, 0);

		this.clockLCD = new LCDPanel(3);
		this.clockLCD.setToolTipText(Util.getText("scoreboard.lcd.clock.tip"));
		add(this.clockLCD, 2, 0, 1, 1, 30, 0, 0, GridBagConstraints.EAST, 6, 0, 5, 5, 0, 0);
	}

	/**
	 * Returns the lone game button of the <code>ScoreBoard</code> panel. 
	 * 
	 * @return	the lone game button
	 */
	public GameButton getButton() {
		return this.button;
	}

	/**
	 * Returns the elapsed time on the clock LCD.
	 * 
	 * @return	the elapsed time
	 */
	public int getElapsedTime() {
		return this.elapsedTime;
	}

	/**
	 * Returns the score LCD.
	 * 
	 * @return	the score LCD
	 */
	public LCDPanel getScoreLCD() {
		return this.scoreLCD;
	}

	/**
	 * Initializes all ScoreBoard components.
	 */
	public void initialize() {
		if (this.button != null) {
			this.button.initialize();
		}

		if (this.scoreLCD != null) {
			// The score LCD starts at the mine field's mine count, so the application frame's mine
			// field must exist before this is called.
			this.scoreLCD.setText(String.valueOf(JMines.getApplicationFrame().getMineField().getMineCount()));
		}

		// Stops any running clock before the time is reset to 0 below.
		stopClock();

		if (this.clockLCD != null) {
			this.elapsedTime = 0;
			this.clockLCD.setText(String.valueOf(this.elapsedTime));
		}
	}

	/**
	 * Starts a new clock if one doesn't exist yet.
	 */
	public void startClock() {
		// The null check keeps this method from starting a second clock while one is set.
		if (this.clock == null) {
			this.clock = new Thread(this);
			this.clock.start();
		}
	}

	/**
	 * Stops the clock.
	 */
	public void stopClock() {
		if (this.clock != null) {
			// No interrupt is sent. The thread ends when its loop next sees that it is no longer
			// the clock, which may be up to a second later.
			this.clock = null;
		}
	}

	/**
	 * The clock's asynchronous starting point.
	 */
	@Override
	public void run() {
		// elapsed holds the wall-clock target of the next tick and advances by exactly 1000 ms
		// each loop, so oversleeping does not add up. If tick 1 wakes at 1015 ms, the next sleep
		// is 985 ms.
		long time = 0, elapsed = System.currentTimeMillis();

		while (this.clock == Thread.currentThread()) {
			this.clockLCD.setText(String.valueOf(this.elapsedTime));

			// Equality check: game over fires on the tick where the count reaches the available
			// time. The check and gameOver run on the event thread, which owns the minefield.
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						if (ScoreBoard.this.elapsedTime == JMines.getGame().getAvailableTime()) {
							JMines.getGame().gameOver(false);
						}
					}
				});
			} catch (InterruptedException ie) {
				ie.printStackTrace();
			} catch (InvocationTargetException ite) {
				ite.printStackTrace();
			}

			elapsed += 1000;

			// Keep sleeping until the next full second is reached
			while ((time = elapsed - System.currentTimeMillis()) > 0) {
				try {
					// An interrupt or an early wake just re-enters the loop, which sleeps for the
					// remaining time.
					Thread.sleep(time);
				} catch (InterruptedException ie) {}
			}

			// Incremented after the sleep, so the LCD shows 0 for the first second. A clock stopped
			// meanwhile leaves the time alone.
			if (this.clock == Thread.currentThread()) {
				this.elapsedTime++;
			}
		}
	}

}
