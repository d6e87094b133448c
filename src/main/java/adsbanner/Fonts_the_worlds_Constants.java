/*
 * Holds a package name, null until some code assigns it.
 */
package adsbanner;

public class Fonts_the_worlds_Constants {
	public static String PACKAGE_NAME;
}
