/*
 * Static state shared across the process: a fixed list of menu labels, two string lists, and the
 * fetched package and name lists with the flag saying they are loaded.
 */
package com.dorvivio.android.font.fontstheworld.famousfontsstyle;

import java.util.ArrayList;

public class Fonts_the_worlds_Utils {
	public static String[] Drawer_TEM = { "Home", "How to Use", "Setting", "Rate us", "Share app", "More fonts" };

	public static ArrayList<String> data = new ArrayList<String>();

	public static ArrayList<String> description = new ArrayList<String>();

	public static boolean packageisLoad = false;

	public static ArrayList<String> namearr = null;
	public static ArrayList<String> packArr = null;
}
