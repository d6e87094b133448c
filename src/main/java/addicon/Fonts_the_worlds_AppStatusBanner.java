/*
 * Reports whether the device has a connected active network, through one lazily created shared
 * instance; the Context passed to getInstance is ignored, and isOnline queries the one it is given
 * on each call.
 */
package addicon;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Fonts_the_worlds_AppStatusBanner {
	private static Fonts_the_worlds_AppStatusBanner instance;

	public static Fonts_the_worlds_AppStatusBanner getInstance(Context ctx) {
		if (instance == null) {
			instance = new Fonts_the_worlds_AppStatusBanner();
		}
		return instance;
	}

	public boolean isOnline(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
