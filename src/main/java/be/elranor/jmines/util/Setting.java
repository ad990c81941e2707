package be.elranor.jmines.util;

/**
 * Interface pour toutes les préférences
 *
 */
public interface Setting
{
   // ===================================
   // ===== METHODES PUBLIQUES       ====
   // ===================================
	/**
	 * Applique le setting
	 *
	 */

	public void apply();

	/**
	 * Annule le setting
	 *
	 */

	public void cancel();

	/**
	 * Initialise le setting
	 *
	 */

	public void init();

	/**
	 * Le setting a-t-il été modifié ?
	 *
    * @return <code>true</code> si le setting a été modifié, <code>false</code> sinon
	 */

	public boolean isModified();

	/**
	 * Change le marqueur de modification du setting
	 *
    * @param mod L'état de modification
	 */

	public void setModified(boolean mod);
}
