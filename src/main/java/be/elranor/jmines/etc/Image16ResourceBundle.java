package be.elranor.jmines.etc;

/**
 * Icons of size 16, by key.
 */
public class Image16ResourceBundle extends ImageResourceBundle {

	/**
	 * Constructs the bundle of 16 pixel icons.
	 */
	public Image16ResourceBundle() {
		super(16);
	}
}
