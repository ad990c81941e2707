package be.elranor.jmines.gui;

import be.elranor.jmines.gui.components.EtchedBorder;
import be.elranor.jmines.gui.widgets.MessageWidget;
import be.elranor.jmines.gui.widgets.Widget;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * A status bar. It is composed of a set of <code>Widget</code>s.
 * 
 * @see	 Widget
 * @see  MessageWidget
 */
public class StatusBar extends JPanel {

	/** Widget constraints. */
	private GridBagConstraints gbc = null;

	/** Widget layout. */
	private GridBagLayout gbl = null;

	/** The spacing among adjacent widgets. */
	private int widgetInsets = 2;

	/** Collection of <code>Widget</code> objects. */
	private ArrayList<Widget> widgets = null;

	/**
	 * Constructs a new <code>StatusBar</code> holding a message widget.
	 */
	public StatusBar() {
		super();
		this.widgets = new ArrayList<Widget>();

		this.gbl = new GridBagLayout();
		this.gbc = new GridBagConstraints();

		this.setLayout(this.gbl);
		this.setBorder(new EtchedBorder(0));

		// The message widget takes grid column 0.
		this.addWidget(new MessageWidget(), 0);
	}

	/**
	 * Adds a new widget to this status bar.
	 * 
	 * @param component		the widget to add
	 * @param xPos			the coordinate along the x axis, covered by the widget
	 */
	public void addWidget(Component component, int xPos) {
		// Components that are not Widgets are ignored without notice.
		if (component instanceof Widget) {
			// The shared gbc has every field set on each call, so nothing carries over from the
			// previous widget. GridBagLayout.setConstraints stores a copy of it.
			this.gbc.gridx = xPos;
			this.gbc.gridy = 0;

			this.gbc.gridwidth = 1;
			this.gbc.gridheight = 1;

			this.gbc.weightx = 100;
			this.gbc.weighty = 100;

			this.gbc.fill = GridBagConstraints.BOTH;
			this.gbc.anchor = GridBagConstraints.CENTER;

			this.gbc.insets = new Insets(this.widgetInsets, this.widgetInsets, this.widgetInsets, this.widgetInsets);

			this.gbc.ipadx = 0;
			this.gbc.ipady = 0;

			this.gbl.setConstraints(component, this.gbc);
			this.add(component);

			// Only widgets kept here receive text from showMenuHint and showText.
			this.widgets.add((Widget) component);
		}
	}

	/**
	 * Displays menu hints.
	 * 
	 * @param text		the menu hint text to show
	 */
	public void showMenuHint(String text) {
		for (byte w = 0; w < this.widgets.size(); w++) {
			// Every widget that accepts menu hints gets the same text. The others keep theirs.
			if (this.widgets.get(w).canShowMenuHints()) {
				this.widgets.get(w).setText(text);
			}
		}
	}

	/**
	 * Shows a simple message.
	 * 
	 * @param text		the message to show
	 */
	public void showText(String text) {
		for (byte w = 0; w < this.widgets.size(); w++) {
			if (this.widgets.get(w).canShowText()) {
				this.widgets.get(w).setText(text);
			}
		}
	}

}
