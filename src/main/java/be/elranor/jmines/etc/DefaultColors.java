package be.elranor.jmines.etc;

import java.util.Properties;

/**
 * Default application colours, as decimal RGB integers. <code>JMines</code>
 * reads <code>~/.jmines/color.properties</code> over these, key by key.
 */
@SuppressWarnings("serial")
public class DefaultColors extends Properties {

	/**
	 * Constructs the default colours.
	 */
	public DefaultColors() {
		super();

		this.setProperty("color.background.minefield", Integer.toString(0xB0B0B0));
		this.setProperty("color.background.tile", Integer.toString(0xD4D4D4));
		this.setProperty("color.foreground.tile", Integer.toString(0x0000C0));
		this.setProperty("color.background.lcd", Integer.toString(0x000000));
		this.setProperty("color.foreground.lcd", Integer.toString(0xFF2020));
		this.setProperty("color.foreground.label.url", Integer.toString(0x0000FF));
		this.setProperty("color.background.highscore", Integer.toString(0xFFFFFF));
		this.setProperty("color.foreground.highscore", Integer.toString(0x000000));
	}
}
