package be.elranor.jmines.etc;

/**
 * Icons of size 22, by key.
 */
public class Image22ResourceBundle extends ImageResourceBundle {

	/**
	 * Constructs the bundle of 22 pixel icons.
	 */
	public Image22ResourceBundle() {
		super(22);
	}
}
