package be.elranor.jmines.gui.table;

import be.elranor.jmines.JMines;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Table du highscore
 *
 */
public class HighScoreTable extends JTable
{
    // =============================
    // ==== CONSTRUCTEURS       ====
    // =============================
    /**
     * Construit la table du HighScore.
     *
     */

    public HighScoreTable()
    {
        // Modele de la table
        super(new HighScoreTableModel());

        // Renderer graphique
        setDefaultRenderer(Boolean.class, new HighScoreTableRenderer());
        // Each type gets its own renderer instance because the renderer keeps state between calls.
        // The right alignment set for Integer values then stays on the Integer column only.
        setDefaultRenderer(String.class, new HighScoreTableRenderer());
        setDefaultRenderer(Date.class, new HighScoreTableRenderer());
        setDefaultRenderer(Integer.class, new HighScoreTableRenderer());

        // Pas de grillage
        setShowGrid(false);

        // Non pas focus
        setFocusable(false);

        // Hauteur des cellules
        try
        {
            // Row height is the highscore font's height plus 6 pixels; a 16-pixel font gives
            // 22-pixel rows. If the font is missing or is not a Font, the JTable default row
            // height is kept.
            setRowHeight(getFontMetrics((Font)JMines.getFonts().getObject("font.label.highscore")).getHeight() + 6);
        }
        catch(Exception notimportant) {}

        // Espace entre les cellules
        setIntercellSpacing(new Dimension(0, 0));

        // Taille initiale des colonnes
        initColumnSizes();
    }

    // ===========================
    // ==== METHODES PRIVEES  ====
    // ===========================
    /**
     * Initialise la taille de base des colonnes
     *
     */

    private void initColumnSizes()
    {
        // Modele
        HighScoreTableModel model = (HighScoreTableModel)getModel();

        // Variables pour la mesure
        int width, preferred = 0;
        // The loop bound 5 must match HighScoreTableModel's column count and the length of its
        // long-values array.
        TableColumn column = null;
        Component comp = null;

        // Recuperation des valeurs les plus longues
        Object values[] = model.getLongValues();

        // Recuperation du rendu de l'entete
        TableCellRenderer headerRenderer = getTableHeader().getDefaultRenderer();

        // Boucle sur les colonnes
        for(int col = 0; col < 5; col++)
        {
            // Recuperation de la colonne
            column = getColumnModel().getColumn(col);

            // Mesure de l'entete
            comp = headerRenderer.getTableCellRendererComponent(null, column.getHeaderValue(), false, false, 0, 0);
            // Width of the header text, so a column is never narrower than its title.
            width = comp.getPreferredSize().width;

            // Mesure de la colonne
            if (model.getColumnClass(col) != null)
            {
                // The column class is taken from row 0, so it is null when no score is recorded,
                // and the content measurement is then skipped. The table itself is passed, not
                // null, because for column 0 the renderer reads the model through it.
                comp = getDefaultRenderer(model.getColumnClass(col)).getTableCellRendererComponent(this, values[col], false, false, 0, col);
                // The sample long value is measured with the same renderer, font and border that
                // draw the column.
                preferred = comp.getPreferredSize().width;
            }

            // Definition d'une taille
            column.setPreferredWidth(Math.max(width, preferred));
        }
    }
}
