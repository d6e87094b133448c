/*
 * Mutable static fields shared program-wide; a test sets PACKAGE_NAME before a banner query.
 */
package addicon;

public class Fonts_the_worlds_ConstantsBanner {
	public static String PACKAGE_NAME;
	public static String[] apppackagenamelistbanner;
	public static String[] appnamelistbanner;
}
