/*
 * Sends one click report to the ad server off the main thread, with the three constructor strings
 * as the named properties clickedpackage, packagename and kind; the result, including null on
 * failure, is dropped.
 */
package addicon;

import android.os.AsyncTask;

public class Fonts_the_worlds_Request_clickcounter extends AsyncTask<Void, Void, Void> {
	String clickedpackage, packagename, kind;

	public Fonts_the_worlds_Request_clickcounter(String clickedpackage, String packagename, String kind) {
		this.clickedpackage = clickedpackage;
		this.packagename = packagename;
		this.kind = kind;
	}

	@Override
	protected Void doInBackground(Void... params) {
		Fonts_the_worlds_URLsearchBanner.call("request_clickcounter", "clickedpackage", clickedpackage, "packagename", packagename, "kind", kind);
		return null;
	}
}
