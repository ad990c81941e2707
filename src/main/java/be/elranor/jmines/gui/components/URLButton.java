package be.elranor.jmines.gui.components;

import be.elranor.jmines.JMines;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * This is a URLButton class used for the AboutDialog.<br>
 * 
 */
@SuppressWarnings("serial")
public class URLButton extends RolloverButton implements ActionListener
{
	/** Url to go to */
	private URL url = null;
	
	public URLButton(URL url, String text, String toolTip)
	{
		super(text);
		this.url = url;
		
		// Add action listener to open url in default browser
		addActionListener(this);
		
		// Disabled unless browsing is supported
		setEnabled(false);
		
		// Font attributes for URL button        
		setFont((Font)JMines.getFonts().getObject("font.label.url"));

		try
		{
			// The property holds a decimal RGB integer, e.g. "255" gives pure blue. A missing or
			// malformed value throws NumberFormatException, and the default foreground stays.
			Color foreground = new Color(Integer.parseInt(JMines.getColors().getProperty("color.foreground.label.url")));
			setForeground(foreground);
		}
		catch(NumberFormatException e)
		{
			e.printStackTrace();
		}

		setToolTipText(toolTip);
		
		// With no desktop the button stays disabled, so actionPerformed is only reached when a
		// desktop exists.
		if(JMines.getDesktop() != null)
			setEnabled(JMines.getDesktop().isSupported(Desktop.Action.BROWSE));
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		try
		{
			// Support is checked again at click time. Failures to browse or to convert the URL are
			// only printed.
			if(JMines.getDesktop().isSupported(Desktop.Action.BROWSE))
				JMines.getDesktop().browse(url.toURI());
		}
		catch(IOException ioe)
		{
			ioe.printStackTrace();
		}
		catch(URISyntaxException urise)
		{
			urise.printStackTrace();
		}
	}
}
