/*
 * Hosts the app's four tabs: the main screen, help, the other-apps grid, and a settings tab that
 * opens the system display settings. onCreate loads an interstitial ad, starts the banner fetch,
 * builds the tabs, wires the More popup and sets the tab highlighting. The highlight routine first
 * paints every tab with its unpressed background, then paints the current tab as pressed and sets
 * the header image to match. Both the change listener and onTabChanged run it, and each shows the
 * interstitial if it has loaded. onResume always returns to the first tab, and Back sends the user
 * to the home screen instead of closing the activity.
 */
package com.dorvivio.android.font.fontstheworld.famousfontsstyle;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import nordavio.Fonts_the_worlds_GetImageBanner;
import nordavio.Fonts_the_worlds_PreferenceManager;

public class Fonts_the_worlds_Tab_Activity extends TabActivity {
	TabHost Tab;
	boolean isclose = true, isfave;
	ImageButton more;
	ImageView img;
	String[] magazineAssetData;
	/**
	 * One interstitial is loaded in onCreate; every place that shows it checks isLoaded first.
	 */
	InterstitialAd entryInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fonts_the_worlds_input_layout);
		Fonts_the_worlds_PreferenceManager.init(getApplicationContext());
		// Starts the banner fetch helper in the background, with this activity as its context.
		new Fonts_the_worlds_GetImageBanner(this).execute();
		entryInterstitialAd = new InterstitialAd(Fonts_the_worlds_Tab_Activity.this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		entryInterstitialAd.loadAd(adRequest);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		Tab = (TabHost) findViewById(android.R.id.tabhost);

		more = (ImageButton) findViewById(R.id.more);
		img = (ImageView) findViewById(R.id.img);

		// Tab order matters: the highlight code below refers to the tabs by index 0 to 3 in this
		// order.
		TabSpec TabMenu1 = Tab.newTabSpec("First tab");
		TabSpec TabMenu2 = Tab.newTabSpec("Second tab");
		TabSpec TabMenu3 = Tab.newTabSpec("Third Tab");
		TabSpec TabMenu4 = Tab.newTabSpec("fourth Tab");

		// Set the Tab name and Activity
		// that will be opened when particular Tab will be selected
		TabMenu1.setIndicator("");

		TabMenu1.setContent(new Intent(this, Fonts_the_worlds_MainActivity.class));

		TabMenu2.setIndicator("");

		TabMenu2.setContent(new Intent(this, Fonts_the_worlds_Help_Activity.class));

		TabMenu3.setIndicator("");

		// The third tab hosts the grid of uninstalled apps.
		TabMenu3.setContent(new Intent(this, Fonts_the_worlds_TabActivity_3.class));

		TabMenu4.setIndicator("");

		TabMenu4.setContent(new Intent(this, Fonts_the_worlds_Setting.class));

		/** Add the Tab to the TabHost to display. */
		Tab.addTab(TabMenu1);
		Tab.addTab(TabMenu2);
		Tab.addTab(TabMenu3);
		Tab.addTab(TabMenu4);
		more.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				LayoutInflater inflate = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				final PopupWindow pwindow = new PopupWindow();
				// A background drawable is set because PopupWindow closes on outside touches only
				// when it has a background.
				pwindow.setBackgroundDrawable(new BitmapDrawable());

				View contentView = inflate.inflate(R.layout.fonts_the_worlds_pop_window, null);
				pwindow.setContentView(contentView);

				// INSTANTIATING THE POP UP LAYOUT ELEMENTS
				LinearLayout rlSetting = (LinearLayout) contentView.findViewById(R.id.llSetting);

				LinearLayout rlRate = (LinearLayout) contentView.findViewById(R.id.llRate);

				LinearLayout rlMore = (LinearLayout) contentView.findViewById(R.id.llMore);

				// The llSetting row opens a share chooser with the app name and its Play Store
				// link, then closes the popup. If the interstitial has loaded, it is shown over
				// whatever was started.
				rlSetting.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
						sharingIntent.setType("text/plain");
						sharingIntent.putExtra(Intent.EXTRA_TEXT, "Try this awesome application " + getResources().getString(R.string.app_name)
								+ " .click the link to download now http://play.google.com/store/apps/details?id=" + getPackageName());
						startActivity(Intent.createChooser(sharingIntent, "Share using"));
						pwindow.dismiss();
						if (entryInterstitialAd.isLoaded()) {
							entryInterstitialAd.show();

						}

					}
				});

				rlRate.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						pwindow.dismiss();
						Uri uri = Uri.parse("market://details?id=" + getPackageName());
						Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(goToMarket);
						if (entryInterstitialAd.isLoaded()) {
							entryInterstitialAd.show();

						}

					}
				});

				rlMore.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						pwindow.dismiss();
						// The target URL comes from the more string resource.
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.more)));
						startActivity(browserIntent);
						if (entryInterstitialAd.isLoaded()) {
							entryInterstitialAd.show();

						}

					}
				});

				// Being focusable and outside-touchable lets a tap outside the popup, or Back,
				// close it; it opens 20 px below the More button.
				pwindow.setFocusable(true);
				pwindow.setWindowLayoutMode(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				pwindow.setOutsideTouchable(true);
				pwindow.showAsDropDown(v, 0, 20);
			}
		});

		changetabtext();
		// Applies the first highlight before the listener is attached, so the first tab shows as
		// pressed at launch.
		onTabChanged();
		Tab.setOnTabChangedListener(new OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				// Resets every tab to unpressed; the header image set in this loop is overwritten
				// by the current-tab step below.
				for (int i = 0; i < Tab.getTabWidget().getChildCount(); i++) {
					if (i == 0) {
						Tab.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.font_unpresed);
						img.setImageResource(R.drawable.font);
					}
					if (i == 1) {
						Tab.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.hint_unpresed);
						img.setImageResource(R.drawable.howtouse);
						// The loop visits every index, so once the ad has loaded it is shown on
						// any tab change when more than one tab exists, not only when tab 1 is
						// chosen.
						if (entryInterstitialAd.isLoaded()) {
							entryInterstitialAd.show();

						}
					}
					if (i == 2) {
						Tab.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.morefont_unpresed);
						img.setImageResource(R.drawable.morefont);
						if (entryInterstitialAd.isLoaded()) {
							entryInterstitialAd.show();

						}
					}
					if (i == 3) {
						Tab.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.setting_unpresed);
						img.setImageResource(R.drawable.font);
						if (entryInterstitialAd.isLoaded()) {
							entryInterstitialAd.show();

						}
					}

				}
				// Only the selected tab is repainted as pressed. For example, choosing tab 2
				// leaves tabs 0, 1 and 3 unpressed and sets the morefont header.
				int ct = Tab.getCurrentTab();
				if (ct == 0) {
					Tab.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.font_presed);
					img.setImageResource(R.drawable.font);

				}
				if (ct == 1) {
					Tab.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.hint_presed);
					img.setImageResource(R.drawable.howtouse);
				}
				if (ct == 2) {
					Tab.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.morefont_presed);
					img.setImageResource(R.drawable.morefont);
				}
				if (ct == 3) {
					Tab.getTabWidget().getChildAt(3).setBackgroundResource(R.drawable.setting_presed);
					// Selecting the fourth tab also opens the system display settings in a new
					// task.
					Intent dialogIntent = new Intent(android.provider.Settings.ACTION_DISPLAY_SETTINGS);
					dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(dialogIntent);
					img.setImageResource(R.drawable.font);
				}
			}
		});

	}

	private void changetabtext() {

		for (int i = 0; i < Tab.getTabWidget().getTabCount(); i++) {
			TextView tv = (TextView) Tab.getTabWidget().getChildTabViewAt(i).findViewById(android.R.id.title);

		}

	}

	/**
	 * Uses the same highlight logic as the listener but does not open the display settings for tab
	 * 3, and the ad check also runs for index 0.
	 */
	public void onTabChanged() {
		for (int i = 0; i < Tab.getTabWidget().getChildCount(); i++) {
			if (i == 0) {
				Tab.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.font_unpresed);
				img.setImageResource(R.drawable.font);
				if (entryInterstitialAd.isLoaded()) {
					entryInterstitialAd.show();

				}
			}
			if (i == 1) {
				Tab.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.hint_unpresed);
				img.setImageResource(R.drawable.howtouse);
				if (entryInterstitialAd.isLoaded()) {
					entryInterstitialAd.show();

				}
			}
			if (i == 2) {
				Tab.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.morefont_unpresed);
				img.setImageResource(R.drawable.morefont);
				if (entryInterstitialAd.isLoaded()) {
					entryInterstitialAd.show();

				}
			}
			if (i == 3) {
				Tab.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.setting_unpresed);
				img.setImageResource(R.drawable.font);
				if (entryInterstitialAd.isLoaded()) {
					entryInterstitialAd.show();

				}
			}

		}
		int ct = Tab.getCurrentTab();
		if (ct == 0) {
			Tab.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.font_presed);
			img.setImageResource(R.drawable.font);

		}
		if (ct == 1) {
			Tab.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.hint_presed);
			img.setImageResource(R.drawable.howtouse);
		}
		if (ct == 2) {
			Tab.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.morefont_presed);
			img.setImageResource(R.drawable.morefont);
		}
		if (ct == 3) {
			Tab.getTabWidget().getChildAt(3).setBackgroundResource(R.drawable.setting_presed);
			img.setImageResource(R.drawable.font);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every return to this activity selects the first tab, which fires the change listener if
		// another tab was selected.
		Tab.setCurrentTab(0);
	}

	@Override
	public void onBackPressed() {
		// Back does not finish the activity; it launches the home screen and leaves this task in
		// the background.
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startMain);

	}
}
