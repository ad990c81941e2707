/*
 * Creates buttons from Actions and strips a '~' marker from the action name, making the character
 * after it the button's mnemonic and underlined letter.
 */
package be.elranor.jmines.gui.components;

import javax.swing.Action;
import javax.swing.JButton;

@SuppressWarnings("serial")
public class GenericButton extends JButton
{
	GenericButton()
	{
		super();
	}
	
	GenericButton(Action action)
	{
		super(action);
		
		setButtonText(action);
	}
	
	/* (non-Javadoc)
	 * @see javax.swing.AbstractButton#setAction(javax.swing.Action)
	 */
	@Override
	public void setAction(Action action)
	{
		super.setAction(action);
		setButtonText(action);
	}
	
	/**
	 * A '~' in the action name marks the character following it as the mnemonic.
	 */
	private void setButtonText(Action action)
	{
		String buttonText = null;
		
		if(action.getValue(Action.NAME) != null)
		{
			String name = (String)action.getValue(Action.NAME);
			
			// Example: "E~xit" gives idx 1, text "Exit" and mnemonic 'x' at index 1; "Exit~" gives
			// idx 4, equal to the stripped length, so no mnemonic is set. Every '~' is removed,
			// but only the first one's position counts.
			int idx = name.indexOf('~');
			if(idx != -1)
			{
				buttonText = name.replaceAll("~", "");
				this.setText(buttonText);
				
				if(idx < buttonText.length())
				{
					this.setMnemonic(buttonText.charAt(idx));
					this.setDisplayedMnemonicIndex(idx);
				}
			}
		}
	}
}
