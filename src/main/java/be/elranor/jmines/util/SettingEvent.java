package be.elranor.jmines.util;

import java.util.EventObject;

/**
 * Événement d'un changement d'un paramètre
 *
 */

public class SettingEvent extends EventObject
{
	// ===================================================
	// ===== CONSTRUCTEUR                             ====
	// ===================================================
	/**
	 * Construit l'événement
	 *
    * @param	source	La source déclenchant l'évènement
	 */

	public SettingEvent(Object source) { super(source); }
}
