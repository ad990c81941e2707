package be.elranor.jmines.util;

/**
 * Écouteur des changements de paramètres
 *
 */
public interface SettingListener
{
   // ===================================
   // ===== METHODES PUBLIQUES       ====
   // ===================================
	/**
	 * Appelé lors du changement d'un paramètre
	 *
    * @param event Paramètre de l'évènement changé
	 */

	public void settingChanged(SettingEvent event);
}
