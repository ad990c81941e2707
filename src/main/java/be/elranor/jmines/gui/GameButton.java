package be.elranor.jmines.gui;

import be.elranor.jmines.JMines;
import be.elranor.jmines.actions.Actions;

import java.awt.Font;
import java.awt.Insets;
import java.util.MissingResourceException;

import javax.swing.JButton;

/**
 * The game button between the two LCDs of the score board. Its face shows
 * the state of the game; clicking it starts a new game.
 */
@SuppressWarnings("serial")
public class GameButton extends JButton {

	/** Faces by status: 0 normal, 1 pressed, 2 won, 3 lost. */
	private static final String[] FACES = { ":-)", ":-o", "8-)", "x-(" };

	/**
	 * Constructs a new <code>GameButton</code> with the normal face.
	 */
	public GameButton() {
		super();
		try {
			this.setFont((Font) JMines.getFonts().getObject("font.button.game"));
		} catch (NullPointerException npe) {
			npe.printStackTrace();
		} catch (MissingResourceException mre) {
			mre.printStackTrace();
		}
		this.setMargin(new Insets(2, 4, 2, 4));
		this.setFocusable(false);
		this.addActionListener(Actions.getNewGameAction());
		this.initialize();
	}

	/**
	 * Shows the normal face.
	 */
	public void initialize() {
		this.setStatus(0);
	}

	/**
	 * Shows the face of the given status.
	 * 
	 * @param status		0 normal, 1 pressed, 2 won or 3 lost
	 */
	public void setStatus(int status) {
		this.setText(GameButton.FACES[status]);
	}
}
