package be.elranor.jmines.gui.widgets;

/**
 * Widget d'affichage
 *
 */
public interface Widget
{
	/**
	 * Peut afficher un indice ?
	 *
    * @return <code>true</code> si on peut afficher un indice, <code>false</code> sinon
	 */

	public boolean canShowMenuHints();

	/**
	 * Peut afficher du texte ?
	 *
    * @return <code>true</code> si on peut afficher du texte, <code>false</code> si du texte ne peut pas être affiché
	 */

	public boolean canShowText();

	/**
	 * Nom du widget
	 *
    * @return Le nom du widget
	 */

	public String getName();

	/**
	 * Affiche un texte
	 *
    * @param text Le texte choisi
	 */

	public void setText(String text);
}
