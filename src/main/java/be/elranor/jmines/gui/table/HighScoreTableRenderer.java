package be.elranor.jmines.gui.table;

import be.elranor.jmines.HighScore;
import be.elranor.jmines.JMines;
import be.elranor.jmines.util.Util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Rendu de la table
 *
 */
public class HighScoreTableRenderer extends JLabel implements TableCellRenderer
{
   // ==========================
   // ==== CONSTANTES       ====
   // ==========================

	/** Icône des astuces */
	private static final String ICON_HINT	= "hint";

	// ===============================
	// ==== VARIABLES MEMBRES     ====
	// ===============================

	// Formatteur des dates
	DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);

	// Formatteur de l'infobulle
	MessageFormat mf = new MessageFormat("{0, number} rows * {1, number} columns * {2, number} mines");

   // =============================
   // ==== CONSTRUCTEURS        ===
   // =============================
   /**
    * Construit le rendu de la table.
    *
    */

	public HighScoreTableRenderer()
	{
		// Classe mère
		super();

		// Propriétés de base
		setBorder(BorderFactory.createEmptyBorder(12, 6, 5, 5));
		// A JLabel is transparent by default, so without this the background color would not be
		// painted.
		setOpaque(true);

		// Fond
		try
		{
			// The property is read as a decimal integer holding RGB bits; for example, 16777215
			// gives white. A missing or non-numeric value makes parseInt throw
			// NumberFormatException, and the look-and-feel background is kept.
			setBackground(new Color(Integer.parseInt(JMines.getColors().getProperty("color.background.highscore"))));
		}
		catch(NumberFormatException e) {}

		// Texte
		try
		{
			// This follows the same rule as the background; on failure the default foreground
			// stays.
			setForeground(new Color(Integer.parseInt(JMines.getColors().getProperty("color.foreground.highscore"))));
		}
		catch(NumberFormatException e) {}

		// Police
		try
		{
			// HighScoreTable derives its row height from this same font key, so rows fit the
			// rendered text.
			setFont((Font)JMines.getFonts().getObject("font.label.highscore"));
		}
		catch(Exception notimportant)
		{
			// On garde la police par défaut du LAF
		}
	}

	// ===========================
	// ==== IMPLEMENTATIONS   ====
	// ===========================
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col)
	{
		// Pas d'infobulle, sauf celles posées plus bas
		setToolTipText(null);

		// Alignement à droite si c'est un int
		if (value instanceof Integer) setHorizontalAlignment(SwingConstants.RIGHT);

		// Texte de l'objet
		if (value instanceof Date) setText(df.format(value));
		else setText(value.toString());

		// Icône si c'est une astuce
		if (value instanceof Boolean)
		{
			// Si oui
			if (((Boolean)value).booleanValue())
			{
				// Pas de texte
				setText(null);

				// Icône
				setIcon((ImageIcon)JMines.getIcons16().getObject(ICON_HINT));

				// Message
				setToolTipText(Util.getText("dialog.highscore.table.col.hint.tip"));
			}

			// Sinon on enlève l'icône et le tooltip
			else
			{
				// Pas de texte
				setText(null);

				// Icône
				setIcon(null);

				// Message
				setToolTipText(null);
			}
		}

		// Ajout d'une infobulle pour la première colonne reprenant les dimensions du champ
		if (col == 0) // Colonne du niveau
		{
			// Récupération du HighScore de la ligne dans le modèle de table
			HighScore hs = (HighScore)table.getModel().getValueAt(row, -1);

			// Infobulle
			if (hs != null)
			{
				// Arguments de la chaîne
				Object args[] = {hs.getRows(), hs.getColumns(), hs.getMines()};
				// With arguments {9, 9, 10}, this shows "9 rows * 9 columns * 10 mines".
				setToolTipText(mf.format(args));
			}
		}

		// Composant
		return this;
	}
}
