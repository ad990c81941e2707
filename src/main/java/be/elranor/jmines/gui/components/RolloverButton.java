package be.elranor.jmines.gui.components;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * This is a RolloverButton class.<br>
 * Its border and content area are only painted while the mouse is over it.<br>
 * To apply: simply use this button the same as <b>JButton</b>!
 */
@SuppressWarnings("serial")
public class RolloverButton extends JButton implements MouseListener
{
	/**
	 * Starts with border and fill hidden. The button listens to its own mouse events to show them
	 * while hovered, and focus painting stays off.
	 */
	public RolloverButton()
	{
		super();
		
		this.addMouseListener(this);
		this.setBorderPainted(false);
		this.setContentAreaFilled(false);
		this.setFocusPainted(false);
		this.setRolloverEnabled(true);
	}
	
	public RolloverButton(String text)
	{
		this();
		
		this.setText(text);
	}
	
	public RolloverButton(Action action)
	{
		// this() runs first, so the rollover setup is in place before the action is applied.
		this();
		this.setAction(action);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseClicked(MouseEvent e)
	{
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseEntered(MouseEvent e)
	{
		// Border and fill show only while the pointer is over the button; mouseExited hides them
		// again.
		this.setBorderPainted(true);
		this.setContentAreaFilled(true);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseExited(MouseEvent e)
	{
		this.setBorderPainted(false);
		this.setContentAreaFilled(false);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	@Override
	public void mousePressed(MouseEvent e)
	{
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	@Override
	public void mouseReleased(MouseEvent e)
	{
	}
}
