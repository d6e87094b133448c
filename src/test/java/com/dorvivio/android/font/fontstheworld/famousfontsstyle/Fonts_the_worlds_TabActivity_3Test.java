/*
 * Tests for the third tab (index 2), a grid of other apps filled from the AdServer's SOAP answers.
 * They cover the filtering of installed packages, the store links with the click counter, the
 * offline toast, and server faults or no answer. openMoreApps switches the TabHost and returns the
 * grid from that tab's content view. Results arrive from background work, so each check first
 * waits with idleUntil.
 */
package com.dorvivio.android.font.fontstheworld.famousfontsstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import addicon.Fonts_the_worlds_ConstantsBanner;
import addicon.Fonts_the_worlds_URLsearchBanner;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class Fonts_the_worlds_TabActivity_3Test extends Fonts_the_worlds_TestBase {
	static final String RETRO = "com.dorvivio.android.font.retro";

	static GridView openMoreApps(Fonts_the_worlds_Tab_Activity activity) {
		TabHost tab = activity.findViewById(android.R.id.tabhost);
		// Index 2 is the third of the four tabs.
		tab.setCurrentTab(2);
		return tab.getCurrentView().findViewById(R.id.app_list);
	}

	@Test
	public void moreAppsListsTheAdServersAppsNotInstalledAndOpensTheStore() throws Exception {
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.dorvivio.android.font.graffiti";
		// Marking a package as installed should drop it from the grid; the count of 2 below also
		// depends on apps.txt and on the server leaving out the asking package.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
		Fonts_the_worlds_Tab_Activity activity = launch();
		GridView list = openMoreApps(activity);
		// The adapter is set only after the SOAP reply lands, so the test waits for it.
		idleUntil(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Retro Fonts", ((TextView) row.findViewById(R.id.title)).getText().toString());
		// Icons are fetched separately from the icons path and show as a BitmapDrawable only once
		// decoded.
		idleUntil(() -> ((ImageView) row.findViewById(R.id.icon)).getDrawable() instanceof BitmapDrawable);

		// A row click opens the store page and also reports the click, so the server's counter for
		// this package goes from 0 to 1.
		row.performClick();
		assertEquals("market://details?id=" + RETRO, nextStartedActivity().getDataString());
		idleUntil(() -> server.clicks.getOrDefault(RETRO, 0) == 1);
		// The install button does the same as a row click, so the counter reaches 2.
		row.findViewById(R.id.btn_install).performClick();
		assertEquals("market://details?id=" + RETRO, nextStartedActivity().getDataString());
		idleUntil(() -> server.clicks.getOrDefault(RETRO, 0) == 2);

		// a second visit shows the list at once, without asking the ad server again
		((TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(0);
		// No idleUntil here: the adapter must already be in place when the tab is shown again.
		assertEquals(2, openMoreApps(activity).getAdapter().getCount());
	}

	@Test
	public void moreAppsOfflineAsksForInternet() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the app sees being offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		openMoreApps(launch());
		assertEquals("Please connect to Internet", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void adServerFaultOrNoAnswerListsNothing() throws Exception {
		// The direct call below runs without a launch, so the static package name is set by hand
		// first.
		Fonts_the_worlds_ConstantsBanner.PACKAGE_NAME = RuntimeEnvironment.getApplication().getPackageName();
		// With fault set, the AdServer answers every SOAP method with HTTP 500 and a Fault body,
		// and the banner query then yields null.
		server.fault = "Server busy";
		assertNull(new Fonts_the_worlds_URLsearchBanner().get_app_packagename_listbanner_icon());
		GridView list = openMoreApps(launch());
		idleUntil(() -> !Fonts_the_worlds_Utils.packageisLoad);
		// A failed fetch leaves the grid with no adapter at all, not an empty one.
		assertNull(list.getAdapter());

		// With the server stopped, the proxied connection fails, and the query still returns null
		// instead of throwing.
		server.stop();
		assertNull(new Fonts_the_worlds_URLsearchBanner().get_app_packagename_listbanner());
	}
}
