/*
 * Keeps integer and boolean settings in one private SharedPreferences file; init must run before
 * any getter or setter, because prefs stays null until then. Setters write with apply, which
 * updates memory at once and the disk later, so a getter right after sees the new value. Only
 * FixParam1 and FixParam2 are read back here, and each reads as 0 when unset.
 */
package nordavio;

import android.content.Context;
import android.content.SharedPreferences;

public class Fonts_the_worlds_PreferenceManager {
	private static SharedPreferences prefs;

	public static void init(Context ctx) {
		prefs = ctx.getSharedPreferences("Fonts_the_worlds_PreferenceManager", Context.MODE_PRIVATE);
	}

	public static int getFixParam1() {
		return prefs.getInt("FixParam1", 0);
	}

	public static int getFixParam2() {
		return prefs.getInt("FixParam2", 0);
	}

	public static void setFixParam1(int value) {
		prefs.edit().putInt("FixParam1", value).apply();
	}

	public static void setFixParam2(int value) {
		prefs.edit().putInt("FixParam2", value).apply();
	}

	public static void setVarParam1(int value) {
		prefs.edit().putInt("VarParam1", value).apply();
	}

	public static void setVarParam2(int value) {
		prefs.edit().putInt("VarParam2", value).apply();
	}

	public static void setVarV1(int value) {
		prefs.edit().putInt("VarV1", value).apply();
	}

	public static void setVarV2(int value) {
		prefs.edit().putInt("VarV2", value).apply();
	}

	public static void setVReset(boolean value) {
		prefs.edit().putBoolean("VReset", value).apply();
	}

	public static void setFixVariant(int value) {
		prefs.edit().putInt("FixVariant", value).apply();
	}
}
