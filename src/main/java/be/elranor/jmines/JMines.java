package be.elranor.jmines;

import be.elranor.jmines.etc.DefaultColors;
import be.elranor.jmines.etc.DefaultProperties;
import be.elranor.jmines.gui.ApplicationFrame;

import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.help.HelpBroker;
import javax.help.HelpSet;

/**
 * This program is a simple Mine Sweeper clone written in Java.
 */
public class JMines {

	/**
	 * Application Name
	 */
	public static final String APP_NAME = "jMines";
	/**
	 * Application Version/Release
	 */
	public static final String APP_VERSION = "1.2";
	/**
	 * Application Description
	 */
	public static final String APP_DESCRIPTION = "A Mine Sweeper clone for Java";
	/**
	 * Application Web Location
	 */
	public static final String APP_URL = "http://www.minesweeper-author.example";
	/**
	 * Application Manual Web Location
	 */
	public static final String APP_MANUAL = "docs/manual/index.html";
	/**
	 * Application Copyright Information
	 */
	public static final String APP_COPYRIGHT = "Copyright \u00a9 2009 Alex Sample";
	/**
	 * Application Helpset Location
	 */
	public static final String APP_HELPSET = "docs/help/jmines.hs";
	/**
	 * Application Property Directory
	 */
	public static final String PROPERTY_DIRECTORY = System.getProperty("user.home")
			+ System.getProperty("file.separator") + "." + APP_NAME.toLowerCase() + System.getProperty("file.separator");
	/**
	 * Application Color File
	 */
	public static final String COLOR_FILE = PROPERTY_DIRECTORY + "color.properties";
	/**
	 * Application Property File
	 */
	public static final String PROPERTY_FILE = PROPERTY_DIRECTORY + "jmines.properties";
	/**
	 * Application Score File
	 */
	public static final String SCORE_FILE = PROPERTY_DIRECTORY + "scores.dat";

	/**
	 * Defines the operation kind of JVM's Desktop class
	 */
	private static Desktop desktop = null;

	/**
	 * Property container for all available application properties
	 */
	private static Properties properties = null;

	/**
	 * Propertry container for all available color properties
	 */
	private static Properties colors = null;

	/**
	 * Resource bundle containing all available fonts.
	 */
	private static ResourceBundle fonts = null;

	/**
	 * Resource bundle containing all available messages.
	 */
	private static ResourceBundle nls = null;

	/**
	 * Resource bundle containing all available icons in default size.
	 */
	private static ResourceBundle icons = null;

	/**
	 * Resource bundle containing all available icons in size 16.
	 */
	private static ResourceBundle icons16 = null;

	/**
	 * Resource bundle containing all available icons in size 22.
	 */
	private static ResourceBundle icons22 = null;

	/**
	 * Resource bundle containing all available icons in size 32.
	 */
	private static ResourceBundle icons32 = null;

	/**
	 * Resource bundle containing all available icons in size 48.
	 */
	private static ResourceBundle icons48 = null;

	/**
	 * Resource bundle containing all available icons in size 64.
	 */
	private static ResourceBundle icons64 = null;

	/**
	 * Help set system that allows to interact with application help contents.
	 */
	private static HelpBroker helpBroker = null;

	private static HelpSet helpSet = null;

	/**
	 * Application frame that holds all internal frame information.
	 */
	private static ApplicationFrame frame = null;

	/**
	 * Game container which holds all game information like levels, stats and time.
	 */
	private static Game game = null;

	static {
		/*
		 * Initialize Application Properties
		 * 
		 * Application properties file is located in a ".jmines"
		 * directory in the user's home directory. If
		 * it is not available then the directory is created
		 * and the default properties are used.
		 */
		properties = new Properties(new DefaultProperties());
		// This block runs when the class loads, before main, so the Game constructor finds
		// properties ready. The loaded file overrides DefaultProperties key by key, and any key it
		// lacks falls back to the defaults.
		final File propertyDirectory = new File(PROPERTY_DIRECTORY);
		final File propertyFile = new File(PROPERTY_FILE);
		try {
			// An unreadable file is not created here; only the directory is made. mkdirs changes
			// nothing when the directory already exists.
			if (propertyFile.canRead()) {
				try (final FileInputStream in = new FileInputStream(PROPERTY_FILE)) {
					properties.load(in);
				}
			} else {
				propertyDirectory.mkdirs();
			}
		} catch (final IOException ioe) {
			ioe.printStackTrace();
		} catch (final SecurityException se) {
			se.printStackTrace();
		}

		/*
		 * Loading Default NLS Bundle: nls.lang
		 * 
		 * The default language resource file is located in a
		 * 'nls' package. If it is not available the application
		 * execution stops.
		 */
		try {
			// The language bundle is the one hard requirement: without it the process exits with
			// status 1. The font, icon and help loads below only print their failure and leave
			// their field null.
			nls = ResourceBundle.getBundle("nls.lang");
		} catch (final MissingResourceException mre) {
			mre.printStackTrace();
			System.exit(1);
		}

		/*
		 * Initialize Application Colors
		 * 
		 * Application colors file is located in a ".jmines"
		 * directory in the user's home directory. If
		 * it is not available then the directory is created
		 * and the default colors are used.
		 */
		colors = new Properties(new DefaultColors());
		// Same directory as the properties, so this mkdirs usually finds it already present.
		final File colorDirectory = new File(PROPERTY_DIRECTORY);
		final File colorFile = new File(COLOR_FILE);
		try {
			if (colorFile.canRead()) {
				try (final FileInputStream in = new FileInputStream(COLOR_FILE)) {
					colors.load(in);
				}
			} else {
				colorDirectory.mkdirs();
			}
		} catch (final IOException ioe) {
			ioe.printStackTrace();
		} catch (final SecurityException se) {
			se.printStackTrace();
		}

		/*
		 * Load Font packages
		 * 
		 * Font packages are located in a 'etc' package.
		 */
		try {
			fonts = ResourceBundle.getBundle("be.elranor.jmines.etc.FontResourceBundle");
		} catch (final MissingResourceException mre) {
			mre.printStackTrace();
		}

		/*
		 * Load Image packages For Different Sizes
		 * 
		 * Image packages are located in a 'etc' package.
		 */
		try {
			icons = ResourceBundle.getBundle("be.elranor.jmines.etc.ImageResourceBundle");
		} catch (final MissingResourceException mre) {
			mre.printStackTrace();
		}

		try {
			icons16 = ResourceBundle.getBundle("be.elranor.jmines.etc.Image16ResourceBundle");
		} catch (final MissingResourceException mre) {
			mre.printStackTrace();
		}

		try {
			icons22 = ResourceBundle.getBundle("be.elranor.jmines.etc.Image22ResourceBundle");
		} catch (final MissingResourceException mre) {
			mre.printStackTrace();
		}

		try {
			icons32 = ResourceBundle.getBundle("be.elranor.jmines.etc.Image32ResourceBundle");
		} catch (final MissingResourceException mre) {
			mre.printStackTrace();
		}

		try {
			icons48 = ResourceBundle.getBundle("be.elranor.jmines.etc.Image48ResourceBundle");
		} catch (final MissingResourceException mre) {
			mre.printStackTrace();
		}

		try {
			icons64 = ResourceBundle.getBundle("be.elranor.jmines.etc.Image64ResourceBundle");
		} catch (final MissingResourceException mre) {
			mre.printStackTrace();
		}

		/*
		 * Load Help Set
		 */
		ClassLoader classLoader = JMines.class.getClassLoader();
		URL urlHelpSet;
		try {
			// Any failure here, including a help set that cannot be found, is only printed.
			// helpSet and helpBroker then stay null, so getHelpBroker can return null.
			urlHelpSet = classLoader.getResource(APP_HELPSET);
			helpSet = new HelpSet(null, urlHelpSet);
			helpBroker = helpSet.createHelpBroker();
		} catch (Exception e) {
			System.out.println("HelpSet: " + e.getMessage());
			System.out.println("HelpSet: " + APP_HELPSET + " not found");
		}
	}

	/**
	 * @return returns the application frame object
	 */
	public static ApplicationFrame getApplicationFrame() {
		// Null until main creates the frame.
		return frame;
	}

	public static Properties getColors() {
		return colors;
	}

	public static Desktop getDesktop() {
		return desktop;
	}

	public static ResourceBundle getFonts() {
		return fonts;
	}

	public static HelpBroker getHelpBroker() {
		return helpBroker;
	}

	public static ResourceBundle getIcons() {
		return icons;
	}

	/**
	 * Sizes other than 16, 22, 32, 48 and 64, for example 24, fall back to the default-size
	 * bundle.
	 */
	public static ResourceBundle getIcons(final int aSize) {
		switch (aSize) {
		case 16:
			return icons16;
		case 22:
			return icons22;
		case 32:
			return icons32;
		case 48:
			return icons48;
		case 64:
			return icons64;
		default:
			break;
		}
		return icons;
	}

	public static ResourceBundle getIcons16() {
		return icons16;
	}

	public static ResourceBundle getIcons22() {
		return icons22;
	}

	public static ResourceBundle getIcons32() {
		return icons32;
	}

	public static ResourceBundle getIcons48() {
		return icons48;
	}

	public static ResourceBundle getIcons64() {
		return icons64;
	}

	/**
	 * @return the single game instance
	 */
	public static Game getGame() {
		// Null until main creates the game.
		return game;
	}

	/**
	 * @return the language bundle
	 */
	public static ResourceBundle getNLS() {
		return nls;
	}

	/**
	 * @return application properties
	 */
	public static Properties getProperties() {
		return properties;
	}

	/**
	 * Method main
	 */
	public static void main(final String[] args) {
		// Where Desktop is unsupported the field stays null, so getDesktop can return null.
		if (Desktop.isDesktopSupported()) { // Desktop needed for BROWSE, EDIT, MAIL, OPEN, PRINT
			desktop = Desktop.getDesktop();
		}
		// Game is built before the frame. Its constructor reads only properties and the score
		// file, never the frame.
		game = new Game();
		frame = new ApplicationFrame();
		frame.setVisible(true);
		game.startNew();
	}
}
