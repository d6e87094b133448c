/*
 * Shows a preview of one font asset chosen by the caller, drawing a fixed alphabet sample and
 * whatever the user types in that font. The asset file name arrives as the "item" extra and is
 * loaded from the fonts/ asset folder in onCreate, which also wires up every listener. A seek bar
 * sets the sample's text size, an inverse button switches between two colour and background
 * themes, and the text field copies its contents into the sample. A full wake lock is acquired in
 * onCreate and onResume and released in onPause and onDestroy. An interstitial ad is requested up
 * front and shown on later clicks once it has loaded.
 */
package com.dorvivio.android.font.fontstheworld.famousfontsstyle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("WrongConstant")
public class Fonts_the_worlds_FontFlipActivity extends Activity implements OnClickListener {

String fstyle;
Thread th;
ImageButton btninverse,img;
/**
 * Tracks which theme the next inverse click applies: true means the next click switches to black
 * text on the first background. It flips after every click.
 */
boolean isToggel = true;
EditText ev;
LinearLayout rel, r1;
TextView font;
/**
 * Created in onCreate. onPause and onDestroy release it and onResume acquires it again, so it is
 * held only while the screen is in front.
 */
PowerManager.WakeLock wl;
ProgressDialog dialog;
LayoutInflater inflater;
LinearLayout lay_seek;
TextView txtPerc;
OnTouchListener listener;
Button back;
float BackLightValue;
private ScrollView scroll;
private Typeface typeFace;
/**
 * Loaded once in onCreate. The seek-toggle and back clicks show it only if loading has finished,
 * and nothing here loads it again after it has been shown.
 */
InterstitialAd entryInterstitialAd;

@Override
protected void onPause() {
		super.onPause();
		// Releases the lock taken in onCreate or onResume so the screen can turn off while this
		// activity is in the background.
		wl.release();
		
		}
@Override
public void onBackPressed()
{
	// Finishes this screen and starts the tab activity with CLEAR_TOP. An existing tab activity in
	// the task is brought forward and the activities above it are cleared, instead of returning to
	// whatever opened this preview.
	finish();
	Intent intent = new Intent(Fonts_the_worlds_FontFlipActivity.this,Fonts_the_worlds_Tab_Activity.class);
	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP); 
	startActivity(intent);
}

// //////////////////////oncreate_of_the_app/////////////////////////
@SuppressLint("InlinedApi")
@Override
protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.fonts_the_worlds_test);


	
	////////////ADS/////////////////////
	
	
	entryInterstitialAd=new InterstitialAd(this);
	// The ad unit id comes from a string resource. Loading is asynchronous, so isLoaded() stays
	// false until the ad arrives.
	entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
	
	AdRequest adRequest = new AdRequest.Builder().build();
	entryInterstitialAd.loadAd(adRequest); 
		
		////////ADS ENDS/////////////
		
		
		getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
		// //////////////////getting_item_from_the_previous_activity/////////////////////
		Intent intent = getIntent();
		// Holds a file name relative to the fonts/ asset folder, for example "Arial.ttf". It is
		// appended to the asset path below, so a missing extra gives the path fonts/null.
		fstyle = intent.getStringExtra("item");
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "screen");
		// The lock is not reference-counted, so this acquire and the one in onResume do not stack,
		// and a single release frees it.
		wl.setReferenceCounted(false);
		wl.acquire();
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// //////////////////Finding_requpred_views_from_the_xml/////////////////////
		ev = (EditText) findViewById(R.id.et);
		rel = (LinearLayout) findViewById(R.id.rel);
		r1 = (LinearLayout) findViewById(R.id.background);
		
		lay_seek = (LinearLayout) findViewById(R.id.seek_lay);
		final SeekBar sk = (SeekBar) findViewById(R.id.seek1);
		// Progress 0..25 maps to text sizes 20..45 in onProgressChanged. A starting progress of 10
		// corresponds to 30, but the sample keeps its layout size until the bar first moves.
		sk.setMax(25);
		sk.setProgress(10);
		
		img=(ImageButton)findViewById(R.id.img);
		
		img.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Each tap on the image button shows or hides the seek bar row. INVISIBLE keeps
				// the row's space in the layout.
				if (lay_seek.getVisibility() == View.INVISIBLE) {
					lay_seek.setVisibility(View.VISIBLE);
				} else {
					lay_seek.setVisibility(View.INVISIBLE);
				}
				
				if (entryInterstitialAd.isLoaded()) 
				{
					entryInterstitialAd.show();
				}
				
			}
		});
		
		// //////////////////listners/////////////////////
		font = (TextView) findViewById(R.id.tv);
		
		scroll = (ScrollView) findViewById(R.id.scrollView1);
		btninverse = (ImageButton) findViewById(R.id.button1);
		font.setText("a b c d e f g h i j k l m n o p q r s t u v w x y z \n  \n1 2 3 4 5 6 7 8 9 0");

		// /////////////////assets//////////////////

		 typeFace = Typeface.createFromAsset(getAssets(), "fonts/" + fstyle);
		
		 // The input field and the sample text both use the chosen font, so typed text previews in
		 // it.
		 ev.setTypeface(typeFace);
		 font.setTypeface(typeFace);
		back = (Button) findViewById(R.id.share);

		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// onBackPressed already finishes this screen and starts the tab activity. The ad,
				// if loaded, is shown on top of that transition.
				onBackPressed();
				
				if (entryInterstitialAd.isLoaded()) 
				{
					entryInterstitialAd.show();
				}
			
			}
		});

		
		
		
		listener = new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {


				switch (v.getId()) {
				case R.id.share:
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
					} 
					else if(event.getAction() == MotionEvent.ACTION_UP ) {
					}
					
					
				}

				return false;
			}
		};

		ev.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start,
					int before, int count) {

				if (s.equals(null)) {

				} else {
					// Copies the whole field content into the sample on every edit, replacing the
					// default alphabet text.
					font.setText(ev.getText());
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		
		btninverse.setOnClickListener(onclickInverse);
		sk.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// The offset of 20 sets the minimum size: progress 0 gives 20 and progress 25
				// gives 45, in scaled-pixel units as setTextSize(float) uses.
				font.setTextSize(progress + 20);
			}
		});

	}

@Override
protected void onDestroy() {
		wl.release();
	
		super.onDestroy();
	}



@Override
public void onResume() {
		
		super.onResume();
		// Acquires again the lock released in onPause. At first start onCreate has already
		// acquired it, and the two calls do not stack for a non-reference-counted lock.
		wl.acquire();

}

OnClickListener onclickInverse = new OnClickListener() {

	@Override
	public void onClick(View v) {
		// The first click (isToggel true) picks the pressed icon, black text and textbg1. The
		// second picks the unpressed icon, white text and textbg2, and makes the scroll view
		// visible. Both branches hide the input field.
		if (isToggel) {
			btninverse
					.setImageResource(R.drawable.inverse_pressed);
			font.setTextColor(Color.BLACK);
			ev.setVisibility(EditText.INVISIBLE);
			rel.setBackgroundResource(R.drawable.textbg1);
		} else {
			btninverse
					.setImageResource(R.drawable.inverse_unpressed);
			font.setTextColor(Color.WHITE);
			ev.setVisibility(EditText.INVISIBLE);
			scroll.setVisibility(ScrollView.VISIBLE);
			rel.setBackgroundResource(R.drawable.textbg2);
		}
		// Flipped after the theme is applied, so clicks alternate between the two themes.
		isToggel = !isToggel;
	}
};

@Override
public void onClick(View v) {
	
}

}
