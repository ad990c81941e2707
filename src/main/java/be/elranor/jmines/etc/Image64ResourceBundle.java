package be.elranor.jmines.etc;

/**
 * Icons of size 64, by key.
 */
public class Image64ResourceBundle extends ImageResourceBundle {

	/**
	 * Constructs the bundle of 64 pixel icons.
	 */
	public Image64ResourceBundle() {
		super(64);
	}
}
