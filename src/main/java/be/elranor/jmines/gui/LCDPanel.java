package be.elranor.jmines.gui;

import be.elranor.jmines.JMines;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A number display in an LCD look: bright figures on a dark ground, padded
 * with zeros to a fixed count of digits.
 */
@SuppressWarnings("serial")
public class LCDPanel extends JPanel {

	/** Number of digits shown. */
	private int digits;

	/** The label holding the figures. */
	private JLabel lblFigures = null;

	/**
	 * Constructs a new <code>LCDPanel</code> showing zero.
	 * 
	 * @param digits		the number of digits to show
	 */
	public LCDPanel(int digits) {
		super(new FlowLayout(FlowLayout.CENTER, 4, 0));
		this.digits = digits;
		this.lblFigures = new JLabel();

		try {
			this.setBackground(new Color(Integer.parseInt(JMines.getColors().getProperty("color.background.lcd"))));
			this.lblFigures.setForeground(new Color(Integer.parseInt(JMines.getColors().getProperty("color.foreground.lcd"))));
		} catch (NumberFormatException nfe) {
			nfe.printStackTrace();
		}

		try {
			this.lblFigures.setFont((Font) JMines.getFonts().getObject("font.label.lcd"));
		} catch (NullPointerException npe) {
			npe.printStackTrace();
		} catch (MissingResourceException mre) {
			mre.printStackTrace();
		}

		this.setBorder(BorderFactory.createLoweredBevelBorder());
		this.add(this.lblFigures);
		this.setText("0");
	}

	/**
	 * Shows a number, padded with zeros to the digits of this display: with 3
	 * digits, "7" shows as 007 and "-7" as -07.
	 * 
	 * @param text		the number to show
	 */
	public void setText(String text) {
		this.lblFigures.setText(String.format("%0" + this.digits + "d", Integer.valueOf(text)));
	}

}
