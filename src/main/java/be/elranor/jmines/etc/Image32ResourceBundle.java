package be.elranor.jmines.etc;

/**
 * Icons of size 32, by key.
 */
public class Image32ResourceBundle extends ImageResourceBundle {

	/**
	 * Constructs the bundle of 32 pixel icons.
	 */
	public Image32ResourceBundle() {
		super(32);
	}
}
