package be.elranor.jmines.gui.table;

import be.elranor.jmines.HighScore;
import be.elranor.jmines.JMines;
import be.elranor.jmines.util.Util;

import javax.swing.table.AbstractTableModel;

/**
 * Modèle de l'ancien HighScore
 *
 */
class HighScoreTableLegacyModel extends AbstractTableModel
{
	// Référence
	final HighScoreTable highScoreTable;

   // =============================
   // ==== CONSTRUCTEURS       ====
   // =============================
   /**
    * Construit le modèle de la table.
    *
    */

	HighScoreTableLegacyModel(HighScoreTable t)
	{
		// Classe mère
		super();

		// Référence de la table
		highScoreTable = t;
	}

   // ==============================
   // ==== METHODES PUBLIQUES   ====
   // ==============================
	public int getColumnCount()
	{
		// Only four columns, with no hint column.
		return 4;
	}

	public String getColumnName(int col)
	{
		// Cellule
		switch(col)
		{
			case 0:	return Util.getText("dialog.highscore.table.col.level");
			case 1:	return Util.getText("dialog.highscore.table.col.score");
			case 2:	return Util.getText("dialog.highscore.table.col.name");
			case 3:	return Util.getText("dialog.highscore.table.col.date");
			default: return null;
		}
	}

	/**
	 * Always one row per level slot, even when that slot holds no score; such rows return null
	 * cells.
	 */
	public int getRowCount()
	{
		// Toujours 4 niveaux
		return 4;
	}

	/**
	 * The row number is used directly as the high score index, so rows 0 to 3 map to those four
	 * slots.
	 */
	public Object getValueAt(int row, int col)
	{
		// Score pour la ligne
		HighScore score = JMines.getGame().getHighScore(row);

		// Cellule
		if (score != null)
		{
			switch(col)
			{
				case 0:	return score.getLevelName();
				// Returned as an Integer so the renderer right-aligns it.
				case 1:	return score.getScore(); // On retourne la valeur "brute"
				case 2:	return score.getName();
				// Returned as a Date so the renderer formats it with its own DateFormat.
				case 3:	return score.getDate(); // On retourne la date "brute"
				default: return null;
			}
		}

		// Cas par défaut
		else return null;
	}
}
