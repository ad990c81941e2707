/*
 * Checks that a text field holds an integer within an inclusive range, and beeps while refusing to
 * let focus leave when it does not.
 */
package be.elranor.jmines.gui.components;

import java.awt.Toolkit;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class NumericValueVerifier extends InputVerifier
{
	private int minValue = 0;
	private int maxValue = 0;

	NumericValueVerifier(int minValue, int maxValue)
	{
		super();
		
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	/* (non-Javadoc)
	 * @see javax.swing.InputVerifier#shouldYieldFocus(javax.swing.JComponent)
	 */
	@Override
	public boolean shouldYieldFocus(JComponent input)
	{
		if(this.verify(input))
			return true;
		else
		{
	        Toolkit.getDefaultToolkit().beep();
			return false;
		}
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.InputVerifier#verify(javax.swing.JComponent)
	 */
	@Override
	public boolean verify(JComponent input)
	{
		boolean inRange = true;
		int value = 0;
		
		try
		{
			// The component must be a JTextField. Empty text, or digits beyond int range such as
			// "99999999999", throw NumberFormatException and count as invalid; with range 9..16,
			// "20" fails and "9" passes.
			value = Integer.parseInt(((JTextField)input).getText());
		}
		catch(NumberFormatException ex)
		{
			return false;
		}

		if(value < this.minValue || value > this.maxValue)
			inRange = false;
		
		return inRange;
	}
}
