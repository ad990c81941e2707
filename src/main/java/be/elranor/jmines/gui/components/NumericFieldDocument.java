package be.elranor.jmines.gui.components;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

@SuppressWarnings("serial")
public class NumericFieldDocument extends PlainDocument
{
	/**
	 * Overriding insertString(int, String, AttributeSet)
	 * Do not allow for interference by elimintating all but the digit characters from the string.
	 */
	public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException
	{
		if(str == null)
			return;
		
		int streamLen = 0;
		char[] chr = str.toCharArray();
		char[] stream = new char[chr.length];

		// Keeps only characters Character.isDigit accepts, so "a1-2" inserts "12" and a minus sign
		// never gets through. Input with no digits inserts an empty string.
		for(int i = 0; i < chr.length; i++)
		{
			if(Character.isDigit(chr[i]))
				stream[streamLen++] = chr[i];
		}
		
		super.insertString(offset, new String(stream, 0, streamLen), attr);
	}
}
