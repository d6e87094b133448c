package addicon;

public class Fonts_the_worlds_ConstantsBanner {
	public static String PACKAGE_NAME;
	public static String[] apppackagtenamelistbenner;
	public static String[] appnamelistbanner;
}
