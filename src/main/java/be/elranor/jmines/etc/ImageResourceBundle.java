package be.elranor.jmines.etc;

import java.net.URL;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Icons of one size, by key. An icon is loaded from
 * <code>res/images/&lt;size&gt;/&lt;key&gt;.png</code> on the class path. This
 * default bundle holds the default size, 22; each sized bundle extends it.
 */
public class ImageResourceBundle extends ResourceBundle {

	/** Keys of all the icons the application knows. */
	private static final String[] KEYS = { "about", "action", "cancel", "close", "help", "highscore", "hint", "logo",
			"marker", "new", "ok", "quit", "sound" };

	/** Icon size in pixels, which is also the name of the icon directory. */
	private final int size;

	/**
	 * Constructs the bundle of the default icon size.
	 */
	public ImageResourceBundle() {
		this(22);
	}

	/**
	 * Constructs the bundle of the given icon size.
	 * 
	 * @param aSize		the icon size in pixels
	 */
	protected ImageResourceBundle(final int aSize) {
		super();
		this.size = aSize;
	}

	/**
	 * @param key		the icon key
	 * @return the icon's resource location, or null where this size has none
	 */
	private URL getLocation(final String key) {
		return this.getClass().getClassLoader().getResource("res/images/" + this.size + "/" + key + ".png");
	}

	/**
	 * @return the icon for the key, or null where this size has none
	 */
	@Override
	protected Object handleGetObject(final String key) {
		final URL location = this.getLocation(key);
		return location == null ? null : new ImageIcon(location);
	}

	/**
	 * @return the keys of the icons that this size has
	 */
	@Override
	public Enumeration<String> getKeys() {
		final Vector<String> keys = new Vector<String>();
		for (int k = 0; k < KEYS.length; k++) {
			if (this.getLocation(KEYS[k]) != null) {
				keys.add(KEYS[k]);
			}
		}
		return keys.elements();
	}
}
