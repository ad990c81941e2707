package be.elranor.jmines.etc;

/**
 * Icons of size 48, by key.
 */
public class Image48ResourceBundle extends ImageResourceBundle {

	/**
	 * Constructs the bundle of 48 pixel icons.
	 */
	public Image48ResourceBundle() {
		super(48);
	}
}
