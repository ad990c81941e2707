/*
 * Builds a right-aligned row of dialog buttons from a layout code and an array of Actions,
 * wrapping each in a GenericButton so '~' mnemonics in action names take effect; the getters hand
 * the created buttons back to the owning dialog.
 */
package be.elranor.jmines.gui.components;

import java.awt.FlowLayout;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class DialogButtonPanel extends JPanel
{
	public final static int OK = 1;
	public final static int CLOSE = 2;
	public final static int OK_CANCEL_APPLY = 3;
	public final static int OK_CANCEL = 4;
	
	private JButton btnApply = null;
	private JButton btnCancel = null;
	private JButton btnClose = null;
	private JButton btnOK = null;
	
	/**
	 * The array must have a slot for each button the type reads: one for OK or CLOSE, two for
	 * OK_CANCEL, three for OK_CANCEL_APPLY. A null slot skips its button, whose getter then
	 * returns null, and an unknown type leaves the panel empty.
	 */
	public DialogButtonPanel(int type, Action[] actions)
	{
		super();
		
		this.setLayout(new FlowLayout(FlowLayout.RIGHT, 6, 6));

		switch(type)
		{
			case OK:
				if(actions[0] != null)
				{
					btnOK = new GenericButton(actions[0]);
					this.add(btnOK);
				}
				break;
				
			case CLOSE:
				if(actions[0] != null)
				{
					btnClose = new GenericButton(actions[0]);
					this.add(btnClose);
				}
				break;
				
			case OK_CANCEL_APPLY:
				if(actions[0] != null)
				{
					btnOK = new GenericButton(actions[0]);
					this.add(btnOK);
				}
				if(actions[1] != null)
				{
					btnCancel = new GenericButton(actions[1]);
					this.add(btnCancel);
				}
				if(actions[2] != null)
				{
					btnApply = new GenericButton(actions[2]);
					this.add(btnApply);
				}
				break;

			case OK_CANCEL:
				if(actions[0] != null)
				{
					btnOK = new GenericButton(actions[0]);
					this.add(btnOK);
				}
				if(actions[1] != null)
				{
					btnCancel = new GenericButton(actions[1]);
					this.add(btnCancel);
				}
				break;

			default:
				break;
		}
	}
	
	public JButton getApplyButton()
	{
		return this.btnApply;
	}

	public JButton getCancelButton()
	{
		return this.btnCancel;
	}

	public JButton getCloseButton()
	{
		return this.btnClose;
	}

	/**
	 * @return the OK button
	 */
	public JButton getOKButton()
	{
		return this.btnOK;
	}
}
