package be.elranor.jmines.gui.components;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * Draws a two-pixel etched line, darker above brighter. The colours are derived from the component
 * background at each paint, so they follow background changes.
 */
@SuppressWarnings("serial")
public class EtchedBorder extends AbstractBorder
{
	/** Border will be drawn on top part of component */
	public final static int TOP = 0;
	
	/** Border position: left side of component (not drawn) */
	public final static int LEFT = 1;
	
	/** Border will be drawn on the bottom part of component */
	public final static int BOTTOM = 2;
	
	/** Border position: right side of component (not drawn) */
	public final static int RIGHT = 3;
	
	/** Border will be drawn on top and bottom part of component */
	public final static int TOPBOTTOM = 4;
	
	/** Border inset on all sides (0,0,0,0) */
	private final static int INSET = 0;

	/** Keeps the position where the border should be drawn */
	private int borderPos = BOTTOM;
	
	public EtchedBorder(int borderPos)
	{
		super();
		
		// LEFT and RIGHT are accepted, but paintBorder draws nothing for them. Any other value
		// falls back to BOTTOM.
		switch(borderPos)
		{
			case BOTTOM:
			case LEFT:
			case RIGHT:
			case TOP:
			case TOPBOTTOM:
				this.borderPos = borderPos;
				break;

			default:
				this.borderPos = BOTTOM;
				break;
		}
	}

	/* (non-Javadoc)
	 * @see javax.swing.border.AbstractBorder#getBorderInsets(java.awt.Component)
	 */
	@Override
	public Insets getBorderInsets(Component c)
	{
		// Zero insets mean the border takes no layout space, so its lines overwrite the
		// component's own edge pixels.
		return new Insets(INSET, INSET, INSET, INSET);
	}

	/* (non-Javadoc)
	 * @see javax.swing.border.AbstractBorder#paintBorder(java.awt.Component, java.awt.Graphics, int, int, int, int)
	 */
	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
	{
		Graphics2D g2d = (Graphics2D)g;
		Color background = c.getBackground();
		
		// Coordinates come from the component size, not from the x, y, width and height arguments.
		// For a 100 x 20 component, BOTTOM draws the dark line at y = 18 and the bright one at y =
		// 19, from x = 1 to 99.
		switch(this.borderPos)
		{
			case EtchedBorder.BOTTOM:
				// Darker line first
				g2d.setPaint(background.darker());
				g2d.drawLine(1, c.getHeight() - 2, c.getWidth() - 1, c.getHeight() - 2);
				
				// Brighter line below
				g2d.setPaint(background.brighter());
				g2d.drawLine(1, c.getHeight() - 1, c.getWidth() - 1, c.getHeight() - 1);
				break;
				
			case EtchedBorder.TOP:
				// Darker line first
				g2d.setPaint(background.darker());
				g2d.drawLine(0, 0, c.getWidth() - 1, 0);
				
				// Brighter line below
				g2d.setPaint(background.brighter());
				g2d.drawLine(0, 1, c.getWidth() - 1, 1);
				break;
				
			case EtchedBorder.TOPBOTTOM:
				// Darker line first
				g2d.setPaint(background.darker());
				g2d.drawLine(0, 0, c.getWidth() - 1, 0);
				
				// Brighter line below
				g2d.setPaint(background.brighter());
				g2d.drawLine(0, 1, c.getWidth() - 1, 1);

				g2d.setPaint(background.darker());
				g2d.drawLine(1, c.getHeight() - 2, c.getWidth() - 1, c.getHeight() - 2);
				
				// Brighter line below
				g2d.setPaint(background.brighter());
				g2d.drawLine(1, c.getHeight() - 1, c.getWidth() - 1, c.getHeight() - 1);
				break;
				
			default:
				break;
		}
	}
}
