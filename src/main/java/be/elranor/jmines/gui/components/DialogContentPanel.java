/*
 * Supplies a dialog body panel whose layout is picked by a code, plus an extra add method that
 * places a component in a GridBagLayout from fifteen explicit values.
 */
package be.elranor.jmines.gui.components;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.border.Border;

@SuppressWarnings("serial")
public class DialogContentPanel extends JPanel
{
	public final static int BORDER = 1;
	public final static int FLOWLEFT = 2;
	public final static int GRIDBAG = 3;
	
	private GridBagConstraints gbc = null;
	private GridBagLayout gbl = null;

	public DialogContentPanel()
	{
	}

	public DialogContentPanel(Border border)
	{
		this.setBorder(border);
	}

	public DialogContentPanel(int layoutType)
	{
		this(layoutType, null);
	}

	/**
	 * A layout code other than the three constants keeps JPanel's default FlowLayout; the grid-bag
	 * layout and constraint object exist only for GRIDBAG.
	 */
	public DialogContentPanel(int layoutType, Border border)
	{
		this.setBorder(border);
		
		switch(layoutType)
		{
			case BORDER:
				this.setLayout(new BorderLayout());
				break;

			case FLOWLEFT:
				this.setLayout(new FlowLayout(FlowLayout.LEFT));
				break;

			case GRIDBAG:
				this.gbl = new GridBagLayout();
				this.gbc = new GridBagConstraints();
				this.setLayout(gbl);
				break;

			default:
				break;
		}
	}
	
	/**
	 * Callable only on a panel built with GRIDBAG, since gbc and gbl stay null otherwise. One
	 * constraint object is reused for every call, which works because GridBagLayout.setConstraints
	 * stores a copy. The int weights become doubles, so a column weighted 100 beside columns
	 * weighted 0 takes all extra width.
	 */
	public void add(Component component, int gridx, int gridy, int gridwidth,
					int gridheight, int weightx, int weighty, int fill,
					int anchor, int top, int left, int bottom, int right,
					int ipadx, int ipady)
	{
		this.gbc.gridx = gridx;
		this.gbc.gridy = gridy;
		this.gbc.gridwidth = gridwidth;
		this.gbc.gridheight = gridheight;
		this.gbc.weightx = weightx;
		this.gbc.weighty = weighty;
		this.gbc.fill = fill;
		this.gbc.anchor = anchor;
		this.gbc.insets = new Insets(top, left, bottom, right);
		this.gbc.ipadx = ipadx;
		this.gbc.ipady = ipady;
		this.gbl.setConstraints(component, this.gbc);
		this.add(component);
	}
}
