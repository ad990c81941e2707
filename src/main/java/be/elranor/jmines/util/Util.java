package be.elranor.jmines.util;

import be.elranor.jmines.JMines;

import java.util.MissingResourceException;

/**
 * Classe de méthodes statiques et diverses
 *
 */
public abstract class Util
{
	// ==============================
   // ==== METHODES STATIQUES   ====
   // ==============================
	/**
	 * Recherche si une classe existe
	 *
	 * @param name Nom de la classe
	 *
    * @return <code>true</code> si la classe est trouvée, <code>false</code> sinon
	 */

	public static boolean classExist(String name)
	{
		try
		{
			// Static initializers are not run. The null loader means the bootstrap class loader,
			// so only classes it can see are reported as existing.
			Class.forName(name, false, null);
			return true;
		}
		catch(ClassNotFoundException e) { return false; }
	}

	/**
	 * Récupère du texte depuis un fichier langue
	 *
	 * @param tag Nom du tag, sous la forme suivante : 'source.proprietaire.id', par exemple : 'mine.cell.about'
	 *
	 * @return Le tag récupéré ou NULL si le tag n'a pas été trouvé dans le fichier des langues
	 */

	public static String getText(String tag)
	{
		// Texte à renvoyer
		String msg = null;

		// This never throws. Every failure ends with a null return, which callers such as
		// getColumnName pass on.
		try
		{
			msg = JMines.getNLS().getString(tag);
		}
		catch(MissingResourceException e)
		{
			// A missing tag prints its stack trace, and msg stays null.
			e.printStackTrace();
		}
		catch(Throwable t)
		{
			// Any other failure, such as the language bundle not being available, returns null
			// silently.
			msg = null;
		}

		// Renvoi du texte
		return msg;
	}

	/**
	 * Récupère la référence d'une URL
	 *
	 * @param url L'URL à tester (définie sous la forme <code>file://blablabla.html#reference_html</code>)
	 *
    * @return La référence de l'URL, sous la forme <code>#reference_html</code>
	 */

	public static String getURLReference(String url)
	{
		// Aucune référence
		if (url.indexOf('#') == -1) return null;

		// On renvoie une sous-chaîne à partir de la fin
		else return url.substring(url.lastIndexOf('#'));
	}

	/**
	 * Supprime la référence d'une URL
	 *
	 * @param url L'URL à reséquencer (définie sous la forme <code>file://blablabla.html#reference_html</code>)
	 *
	 * @return L'URL sans sa référence, sous la forme <code>file://blablabla.html</code>
	 */

	public static String stripURLReference(String url)
	{
		// Aucune référence
		if (url.indexOf('#') == -1) return url;

		// On renvoie une sous-chaîne jusqu'à la position du signe #
		else return url.substring(0, url.lastIndexOf('#'));
	}
}
