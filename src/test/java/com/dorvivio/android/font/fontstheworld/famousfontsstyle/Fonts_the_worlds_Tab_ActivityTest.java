/*
 * Tests of the tab screen and its background work: four tabs whose backgrounds and header image
 * follow the selection, Back sending the user home, and the "more" popup's share, rate and
 * more-apps items. The last test checks the launch's fetch of get_advdetail, whose values 0, 1 and
 * 2 are stored as FixParam1, FixParam2 and FixVariant in SharedPreferences. In that same test,
 * changed values also reset the VarV1 counter and set VReset.
 */
package com.dorvivio.android.font.fontstheworld.famousfontsstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class Fonts_the_worlds_Tab_ActivityTest extends Fonts_the_worlds_TestBase {

	@Test
	public void launchOpensFourTabsAndEachTabChangeSwapsTheArt() {
		Fonts_the_worlds_Tab_Activity activity = launch();
		TabHost tab = activity.findViewById(android.R.id.tabhost);
		ImageView img = activity.findViewById(R.id.img);
		// At launch the first tab is shown pressed and the header shows the font art.
		assertEquals(4, tab.getTabWidget().getTabCount());
		assertEquals(R.drawable.font_presed, resId(tab.getTabWidget().getChildAt(0).getBackground()));
		assertEquals(R.drawable.font, resId(img.getDrawable()));

		// Switching tabs swaps the backgrounds: the old tab's becomes unpressed and the new one's
		// pressed, and the header art follows.
		tab.setCurrentTab(2);
		assertEquals(R.drawable.font_unpresed, resId(tab.getTabWidget().getChildAt(0).getBackground()));
		assertEquals(R.drawable.morefont_presed, resId(tab.getTabWidget().getChildAt(2).getBackground()));
		assertEquals(R.drawable.morefont, resId(img.getDrawable()));

		tab.setCurrentTab(3);
		assertEquals(R.drawable.setting_presed, resId(tab.getTabWidget().getChildAt(3).getBackground()));
		// The fourth tab has no screen of its own; selecting it starts the system display
		// settings.
		assertEquals(Settings.ACTION_DISPLAY_SETTINGS, nextStartedActivity().getAction());

		activity.onBackPressed();
		// Back starts the home screen instead of only finishing.
		assertTrue(nextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void moreButtonPopupSharesRatesAndOpensMoreApps() {
		Fonts_the_worlds_Tab_Activity activity = launch();
		// The share text and the rate link both end with this store path.
		String store = "details?id=" + activity.getPackageName();

		popupItem(activity, R.id.llSetting).performClick();
		Intent chooser = nextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real share intent as EXTRA_INTENT; its text must name the app and
		// end with the web store URL.
		String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains("Fonts the World") && text.endsWith("play.google.com/store/apps/" + store));

		popupItem(activity, R.id.llRate).performClick();
		assertEquals("market://" + store, nextStartedActivity().getDataString());

		popupItem(activity, R.id.llMore).performClick();
		// The more-apps address comes from the string resource R.string.more.
		assertEquals(activity.getString(R.string.more), nextStartedActivity().getDataString());
	}

	static View popupItem(Fonts_the_worlds_Tab_Activity activity, int id) {
		activity.findViewById(R.id.more).performClick();
		// Each call clicks "more" again and takes the newest popup that Robolectric recorded, so
		// every item is read from a fresh popup.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
	}

	@Test
	public void launchStoresTheAdServersNumbersAndResetsTheCountersWhenTheyChange() throws Exception {
		// The name and mode 0 (MODE_PRIVATE) must match what the app uses, or the checks read an
		// empty file.
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Fonts_the_worlds_PreferenceManager", 0);
		launch();
		// With the values from apps.txt, the launch stores 4, 9 and 2.
		idleUntil(() -> prefs.getInt("FixParam1", 0) == 4);
		assertEquals(9, prefs.getInt("FixParam2", 0));
		assertEquals(2, prefs.getInt("FixVariant", 0));

		// the same numbers again: the counters stay
		prefs.edit().putInt("VarV1", 7).putBoolean("VReset", false).commit();
		launch();
		// Nothing changes in this case, so there is no value to wait for; the test waits for the
		// launch's task itself.
		idleAfterLaunchTask();
		assertEquals(7, prefs.getInt("VarV1", 0));

		server.advdetail[1] = "11";
		server.advdetail[2] = "3";
		launch();
		idleUntil(() -> prefs.getInt("FixParam2", 0) == 11);
		assertEquals(3, prefs.getInt("FixVariant", 0));
		// Changed numbers reset VarV1 to 0 and set VReset; the getInt default of -1 makes a
		// missing key fail.
		assertEquals(0, prefs.getInt("VarV1", -1));
		assertTrue(prefs.getBoolean("VReset", false));

		// a number the app can't read: the launch goes on and the stored numbers stay
		server.advdetail[0] = "four";
		launch();
		idleAfterLaunchTask();
		// "four" is not a number, so the stored FixParam1 keeps its old value of 4 and the launch
		// does not crash.
		assertEquals(4, prefs.getInt("FixParam1", 0));
	}

	// lets the launch's task finish and land: a task queued after it on the same serial executor
	static void idleAfterLaunchTask() throws InterruptedException {
		AtomicBoolean landed = new AtomicBoolean();
		// AsyncTask.execute runs on the serial executor, so this task runs only after the launch's
		// background work has finished.
		AsyncTask.execute(() -> landed.set(true));
		idleUntil(landed::get);
		// The launch task's result was posted to the main looper; this idle runs it.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
