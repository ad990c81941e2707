/*
 * Lets the player choose rows, columns and mine count for a custom game with three sliders, each
 * paired with a label showing its current value. The sliders start from the values saved under the
 * game.level.custom keys, falling back to the LEVEL4 constants. OK writes the slider values back
 * to those keys, switches the game to LEVEL4 and starts a new game; Cancel, the Enter key and the
 * window's close box only close the dialog. The four dialog keys are handed to GenericDialog, and
 * setDialogBounds runs once the content is in place.
 */
package be.elranor.jmines.gui.dialog;

import be.elranor.jmines.Game;
import be.elranor.jmines.JMines;
import be.elranor.jmines.gui.components.DialogButtonPanel;
import be.elranor.jmines.gui.components.DialogContentPanel;
import be.elranor.jmines.util.Util;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

@SuppressWarnings("serial")
public final class CustomLevelDialog extends GenericDialog implements WindowListener
{
	private static final String KEY_X = "dialog.customlevel.x";
	private static final String KEY_Y = "dialog.customlevel.y";
	private static final String KEY_WIDTH = "dialog.customlevel.width";
	private static final String KEY_HEIGHT = "dialog.customlevel.height";
	
	private final static String ICON_OK = "ok";
	private final static String ICON_CANCEL = "cancel";
	
	/**
	 * The value labels and sliders are created by createContentPanel and read by the change
	 * listeners and applyClose, so they are only usable after the constructor has built the
	 * content.
	 */
	JLabel lblRows;
	JLabel lblCols;
	JLabel lblMines;
	
	JSlider sldRows;
	JSlider sldColumns;
	JSlider sldMines;
	
	DialogButtonPanel pnlButtons = null;

	public CustomLevelDialog()
	{
		super(JMines.getApplicationFrame(), KEY_X, KEY_Y, KEY_WIDTH, KEY_HEIGHT);
		
		AbstractAction okAction = new AbstractAction()
		{
			@Override
			public void actionPerformed(ActionEvent ae)
			{
				applyClose();
			}
		};
		okAction.putValue(Action.NAME, Util.getText("dialog.button.ok"));
		okAction.putValue(Action.SHORT_DESCRIPTION, Util.getText("dialog.button.ok.tip"));
		okAction.putValue(Action.SMALL_ICON, JMines.getIcons22().getObject(ICON_OK));
		
		AbstractAction cancelAction = new AbstractAction()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				cancel();
			}
		};
		cancelAction.putValue(Action.NAME, Util.getText("dialog.button.cancel"));
		cancelAction.putValue(Action.SHORT_DESCRIPTION, Util.getText("dialog.button.cancel.tip"));
		cancelAction.putValue(Action.SMALL_ICON, JMines.getIcons22().getObject(ICON_CANCEL));
		
		// OK_CANCEL reads slots 0 and 1, so the OK button is added first and Cancel sits to its
		// right.
		Action[] buttonActions = {okAction, cancelAction};
		this.pnlButtons = new DialogButtonPanel(DialogButtonPanel.OK_CANCEL, buttonActions);

		this.addWindowListener(this);
		this.setTitle(Util.getText("dialog.customlevel.dialogtitle"));
		
		// Display dialog in correct Layout Manager format
		this.add(createContentPanel(), BorderLayout.CENTER);
		this.add(pnlButtons, BorderLayout.SOUTH);

		// Allow close dialog with enter-key
		this.getRootPane().setDefaultButton(this.pnlButtons.getCancelButton());
		
		this.setModal(true);
		this.setResizable(false);
		
		setDialogBounds();
	}

	/**
	 * Stores the custom level settings, starts a new custom game and closes the dialog.
	 */
	protected void applyClose()
	{
		// Values are stored as decimal strings under the same keys createContentPanel parses, so a
		// dialog built later opens with the sliders where they were left; rows 12 is saved as "12"
		// and read back as 12.
		JMines.getProperties().setProperty("game.level.custom.rows", Integer.toString(sldRows.getValue()));
		JMines.getProperties().setProperty("game.level.custom.cols", Integer.toString(sldColumns.getValue()));
		JMines.getProperties().setProperty("game.level.custom.mines", Integer.toString(sldMines.getValue()));
		
		// The three properties are written before the level is changed and the new game is
		// started.
		JMines.getGame().setLevel(Game.LEVEL4);
		JMines.getGame().startNew();
		
		super.close();
	}

	/**
	 * Closes without touching the properties or the game, so slider moves are discarded.
	 */
	protected void cancel()
	{
		super.close();
	}

	private JPanel createContentPanel()
	{
		DialogContentPanel pnlContent = new DialogContentPanel(DialogContentPanel.GRIDBAG, new EmptyBorder(12, 12, 11, 11));
		
		// Retrieve current custom level properties
		int currentRows = Game.LEVEL4_ROWS;
		// These fallbacks stay whenever a key is missing or not a number, because Integer.parseInt
		// throws NumberFormatException for both null and text like "abc", and the catches swallow
		// it.
		int currentCols = Game.LEVEL4_COLS;
		int currentMines = Game.LEVEL4_MINES;
		
		try	{currentRows = Integer.parseInt(JMines.getProperties().getProperty("game.level.custom.rows")); } catch(NumberFormatException e) { /* Do Nothing */ }		
		try	{currentCols = Integer.parseInt(JMines.getProperties().getProperty("game.level.custom.cols")); } catch(NumberFormatException e) { /* Do Nothing */ }
		try	{currentMines = Integer.parseInt(JMines.getProperties().getProperty("game.level.custom.mines")); } catch(NumberFormatException e) { /* Do Nothing */ }
		
		// Set labels
		lblRows = new JLabel(Integer.toString(currentRows));
		// Each label starts with the same number as its slider and is rewritten by that slider's
		// listener on every change.
		lblCols = new JLabel(Integer.toString(currentCols));
		lblMines = new JLabel(Integer.toString(currentMines));
		
		// Set range sliders
		sldRows = new JSlider(JSlider.HORIZONTAL, 9, 16, currentRows);
		// Each stored value must lie inside its slider's range, here 9 to 16 rows, since JSlider
		// rejects an initial value outside its minimum and maximum with IllegalArgumentException.
		sldRows.addChangeListener(new ChangeListener()
		{
			@Override
			public void stateChanged(ChangeEvent e)
			{
				JSlider src = (JSlider)e.getSource();
				lblRows.setText(Integer.toString(src.getValue()));
			}
		});
		// Horizontal slider from 9 to 30 columns. Rows run from 9 to 16 and mines
		// from 10 to 99.
		sldColumns = new JSlider(JSlider.HORIZONTAL, 9, 30, currentCols);
		sldColumns.addChangeListener(new ChangeListener()
		{
			@Override
			public void stateChanged(ChangeEvent e)
			{
				JSlider src = (JSlider)e.getSource();
				lblCols.setText(Integer.toString(src.getValue()));
			}
		});
		sldMines = new JSlider(JSlider.HORIZONTAL, 10, 99, currentMines);
		sldMines.addChangeListener(new ChangeListener()
		{
			@Override
			public void stateChanged(ChangeEvent e)
			{
				JSlider src = (JSlider)e.getSource();
				lblMines.setText(Integer.toString(src.getValue()));
			}
		});
		
		// Set components
		pnlContent.add(new JLabel(Util.getText("dialog.customlevel.label.rows")), 0, 0, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 0, 0, 0, 0, 0);
		// Each row has three columns: caption, value label, slider. Only the slider column has
		// weight, so extra width goes to it, and a left inset of 6 separates the columns.
		pnlContent.add(lblRows, 1, 0, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 6, 0, 0, 0, 0);
		pnlContent.add(sldRows, 2, 0, 1, 1, 100, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 6, 0, 0, 0, 0);
		
		// Rows after the first get a top inset of 6 to space them vertically.
		pnlContent.add(new JLabel(Util.getText("dialog.customlevel.label.cols")), 0, 1, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 6, 0, 0, 0, 0, 0);
		pnlContent.add(lblCols, 1, 1, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 6, 6, 0, 0, 0, 0);
		pnlContent.add(sldColumns, 2, 1, 1, 1, 100, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 6, 6, 0, 0, 0, 0);
		
		pnlContent.add(new JLabel(Util.getText("dialog.customlevel.label.mines")), 0, 2, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 6, 0, 0, 0, 0, 0);
		pnlContent.add(lblMines, 1, 2, 1, 1, 0, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 6, 6, 0, 0, 0, 0);
		pnlContent.add(sldMines, 2, 2, 1, 1, 100, 0, GridBagConstraints.NONE, GridBagConstraints.WEST, 6, 6, 0, 0, 0, 0);
		
		return pnlContent;
	}

	// WINDOW LISTENER
	
	@Override
	public void windowActivated(WindowEvent e) { /* Do Nothing */ }
	@Override
	public void windowClosed(WindowEvent e) { /* Do Nothing */ }
	/**
	 * Closing through the window's close box reaches the same close as Cancel and stores nothing.
	 */
	@Override
	public void windowClosing(WindowEvent e) { close(); }
	@Override
	public void windowDeactivated(WindowEvent e) { /* Do Nothing */ }
	@Override
	public void windowDeiconified(WindowEvent e) { /* Do Nothing */ }
	@Override
	public void windowIconified(WindowEvent e) { /* Do Nothing */ }
	/**
	 * Focus is requested once the window has opened, so the rows slider starts with keyboard
	 * focus.
	 */
	@Override
	public void windowOpened(WindowEvent e) { sldRows.requestFocus(); }
}
