/*
 * Makes a text field that accepts only digits and, through the four-argument constructor, holds
 * focus until its number is in range; the digit-only document is installed before any text is set,
 * so initial text is filtered too.
 */
package be.elranor.jmines.gui.components;

import javax.swing.JTextField;

@SuppressWarnings("serial")
public class NumericField extends JTextField
{
	public NumericField(int columns)
	{
		super(columns);
		this.setDocument(new NumericFieldDocument());
	}

	public NumericField(String text, int columns)
	{
		this(columns);

		this.setText(text);
	}

	public NumericField(String text, int columns, int minValue, int maxValue)
	{
		this(text, columns);

		this.setInputVerifier(new NumericValueVerifier(minValue, maxValue));
	}
}
