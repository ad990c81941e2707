/*
 * Shows one line of text in a panel holding a single label, laid out left-aligned with no gaps.
 * The preferred height is one line of the label's default font, and the width is zero so the
 * parent layout decides it. The Widget methods report that both menu hints and text can be shown,
 * and setText passes text through to the label.
 */
package be.elranor.jmines.gui.widgets;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Widget d'affichage de message
 *
 */
public class MessageWidget extends JPanel implements Widget
{
	// =====================================
	// ===== CONSTANTES                 ====
	// =====================================

	/** Nom de classe */
	private static final String NAME = "MESSAGE_WIDGET";

	// =====================================
	// ===== VARIABLES MEMBRES          ====
	// =====================================

	/** Label */
	private JLabel lblText = null;

	/** Metrics */
	private FontMetrics fm = null;

	// ===========================
	// ==== CONSTRUCTEUR      ====
	// ===========================
	public MessageWidget()
	{
		// SuperClass
		super();

		// Text
		lblText = new JLabel();

		// Metrics
		fm = lblText.getFontMetrics(lblText.getFont());

		// Layout
		setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

		// Taille du composant
		setPreferredSize(new Dimension(0, fm.getHeight()));

		// Ajout du label
		add(lblText);
	}

	// ===========================
	// ==== WIDGET IMPL       ====
	// ===========================
	public boolean canShowMenuHints() { return true; }

	public boolean canShowText() { return true; }

	/**
	 * Overrides Component.getName, so this fixed constant is returned even if setName is called.
	 */
	public String getName() { return MessageWidget.NAME; }

	/**
	 * Replaces the label's text; the guard skips the call while lblText is still unset.
	 */
	public void setText(String text)
	{
		// OK
		if (lblText != null) lblText.setText(text);
	}
}
