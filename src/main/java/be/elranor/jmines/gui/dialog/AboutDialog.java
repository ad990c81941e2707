package be.elranor.jmines.gui.dialog;

import be.elranor.jmines.JMines;
import be.elranor.jmines.gui.components.DialogButtonPanel;
import be.elranor.jmines.gui.components.DialogContentPanel;
import be.elranor.jmines.gui.components.URLButton;
import be.elranor.jmines.util.Util;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.MissingResourceException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

@SuppressWarnings("serial")
public final class AboutDialog extends GenericDialog
{
	private static final String ICON = "logo";
	private static final String ICON_CLOSE = "close";

	/**
	 * Kept as a field so the constructor can focus its close button after layout.
	 */
	DialogButtonPanel pnlButtons = null;

	public AboutDialog()
	{
		super(JMines.getApplicationFrame(), true);
		
		AbstractAction closeAction = new AbstractAction()
		{
			@Override
			public void actionPerformed(ActionEvent ae)
			{
				close();
			}
		};
		closeAction.putValue(Action.NAME, Util.getText("dialog.button.close"));
		closeAction.putValue(Action.SHORT_DESCRIPTION, Util.getText("dialog.button.close.tip"));
		closeAction.putValue(Action.SMALL_ICON, JMines.getIcons22().getObject(ICON_CLOSE));
		
		
		Action[] buttonActions = { closeAction };
		// CLOSE reads only the first slot; because closeAction is not null, getCloseButton returns
		// a real button below rather than null.
		this.pnlButtons = new DialogButtonPanel(DialogButtonPanel.CLOSE, buttonActions);

		this.setTitle(Util.getText("dialog.about.dialogtitle"));
		this.setResizable(false);

		// Display dialog in correct Layout Manager format
		this.add(createContentPanel(), BorderLayout.CENTER);
		this.add(pnlButtons, BorderLayout.SOUTH);

		// Packing comes first so the centring below uses the laid-out size; for a 1280-pixel-wide
		// screen and a 300-pixel dialog, x = (1280 - 300) / 2 = 490.
		this.pack();

		//Center the window
		this.setLocation(((int)this.getToolkit().getScreenSize().getWidth() - this.getWidth()) / 2,
			((int)this.getToolkit().getScreenSize().getHeight() - this.getHeight()) / 2);

		this.pnlButtons.getCloseButton().requestFocus();
	}
	
	/* (non-Javadoc)
	 * @see be.elranor.jmines.gui.dialog.GenericDialog#close()
	 */
	@Override
	protected void close()
	{
		super.close();
	}

	/**
	 * Each row sits in column 0 with weightx 100 and a CENTER anchor, so every item is centred
	 * across the panel width; top insets of 6, 3, 12 and 12 space the rows below the logo.
	 */
	private JPanel createContentPanel()
	{
		DialogContentPanel pnlContent = new DialogContentPanel(DialogContentPanel.GRIDBAG, new EmptyBorder(12, 12, 11, 11));
		
		// Set the label containing the logo
		JLabel lblLogo = new JLabel((ImageIcon)JMines.getIcons64().getObject(ICON));
		pnlContent.add(lblLogo, 0, 0, 1, 1, 100, 0, GridBagConstraints.NONE, GridBagConstraints.CENTER, 0, 0, 0, 0, 0, 0);

		JLabel lblTitle = new JLabel("jMines 1.2");
		// A missing font entry is caught and printed, leaving the label with its default font.
		try	{ lblTitle.setFont((Font)JMines.getFonts().getObject("font.dialog.header1")); }
		catch(NullPointerException e) { e.printStackTrace(); }
		catch(MissingResourceException e) { e.printStackTrace(); }
		pnlContent.add(lblTitle, 0, 1, 1, 1, 100, 0, GridBagConstraints.NONE, GridBagConstraints.CENTER, 6, 0, 0, 0, 0, 0);

		JLabel lblProgramInfo = new JLabel("A Mine Sweeper clone for Java");
		try	{ lblProgramInfo.setFont((Font)JMines.getFonts().getObject("font.dialog.label")); }
		catch(NullPointerException e) { e.printStackTrace(); }
		catch(MissingResourceException e) { e.printStackTrace(); }
		pnlContent.add(lblProgramInfo, 0, 2, 1, 1, 100, 0, GridBagConstraints.NONE, GridBagConstraints.CENTER, 3, 0, 0, 0, 0, 0);

		URL url;
		try
		{
			url = new URL("http://www.jmines.example");
			URLButton btnURL = new URLButton(url, "http://www.jmines.example", Util.getText("dialog.about.tooltip.url"));
			pnlContent.add(btnURL, 0, 3, 1, 1, 100, 0, GridBagConstraints.NONE, GridBagConstraints.CENTER, 12, 0, 0, 0, 0, 0);
		}
		catch(MalformedURLException e1) { e1.printStackTrace(); }

		JLabel lblCopyright = new JLabel("Copyright \u00a9 2009 Jan Janssens");
		try
		{
			lblCopyright.setFont((Font)JMines.getFonts().getObject("font.dialog.subscript"));
		}
		catch(NullPointerException e) {
			e.printStackTrace();
		}
		catch(MissingResourceException e) { e.printStackTrace(); }
		pnlContent.add(lblCopyright, 0, 4, 1, 1, 100, 0, GridBagConstraints.NONE, GridBagConstraints.CENTER, 12, 0, 0, 0, 0, 0);

		return pnlContent;
	}
}
