package be.elranor.jmines.gui.table;

import be.elranor.jmines.Game;
import be.elranor.jmines.HighScore;
import be.elranor.jmines.util.Util;

import java.util.Date;

import javax.swing.table.AbstractTableModel;

/**
 * Modèle du HighScore
 *
 */
public class HighScoreTableModel extends AbstractTableModel
{
	// Variables membres
	private Object longValues[] =
	{
		"the game level",	// String
		999,						// Integer
		"the player name",	// String
		new Date(),			// Date
		new Boolean(true)	// Boolean
	};

   // =============================
   // ==== CONSTRUCTEURS       ====
   // =============================
   /**
    * Construit le modèle de la table.
    *
    */

    public HighScoreTableModel()
    {
        // Classe mère
        super();
    }

   // ==============================
   // ==== METHODES PUBLIQUES   ====
   // ==============================
	/**
	 * Récupère les valeurs les plus longues
	 *
    * @return Les valeurs les plus longues
	 */

	public Object[] getLongValues() { return longValues; }

	public Class getColumnClass(int col)
	{
		// The class reflects what getValueAt returns for the first row: String, Integer, String,
		// Date, Boolean.
		if (getValueAt(0, col) != null)
			return getValueAt(0, col).getClass();
		else
			return null;
	}

	public int getColumnCount()
	{
		// This must stay equal to the number of long values and to the loop bound in
		// HighScoreTable.
		return 5;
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
			case 4:	return Util.getText("dialog.highscore.table.col.hint");
			default: return null;
		}
	}

	/**
	 * Only non-null slots are counted, so empty levels produce no row. For example, slots [A,
	 * null, C] give 2 rows.
	 */
	public int getRowCount()
	{
		// Nombre de niveaux contenant un score
		int nb = 0;

		// On parcourt les scores
		for(int i = 0; i < Game.getHighScores().length; i++)
		{
			// On incrémente si il y a un score à cet index
			if (Game.getHighScore(i) != null) nb++;
		}

		// On retourne le nombre de scores différents de null
		return nb;
	}

	/**
	 * Row n is the (n+1)th non-null slot. With slots [A, null, C], row 1 skips the null slot and
	 * returns C from index 2.
	 */
	public Object getValueAt(int row, int col)
	{
		// Score qui sera récupéré
		HighScore score = null;

		// Variable de comptage pour les décalages dus aux valeurs nulles précédentes
		int count = 0;

		// On cherche le score correspondant à la ligne : on parcourt donc les positions
		for(int i = 0; i < Game.getHighScores().length; i++)
		{
			// S'il y a un score à cet index
			if (Game.getHighScore(i) != null)
			{
				// C'est la bonne valeur
				if (count == row)
				{
					score = Game.getHighScore(i); // On le prend
					break; // On arrête la recherche
				}

				// On incrémente
				count++;
			}
		}

		// Cellule
		if (score != null)
		{
			// On renvoie la cellule correspondante
			switch(col)
			{
				case 0:	return score.getLevelName();
				case 1:	return score.getScore(); // On retourne la valeur "brute"
				case 2:	return score.getName();
				case 3:	return score.getDate(); // On retourne la date "brute"
				// A Boolean, so the renderer shows the hint icon instead of text.
				case 4:	return score.useHints();
				// Any other column, including -1, returns the whole HighScore. The renderer uses
				// this to build the level tooltip.
				default: return score;
			}
		}

		// Par défaut, on retourne null
		else return null;
	}
}
