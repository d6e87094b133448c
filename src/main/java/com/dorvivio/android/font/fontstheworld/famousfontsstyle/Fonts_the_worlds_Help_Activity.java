/*
 * Shows a help screen whose two buttons both lead to the tab activity. The help button starts it
 * on top of this screen, while back (and the system back key) finishes this screen first and
 * starts it with CLEAR_TOP. The screen is kept on while it is visible.
 */
package com.dorvivio.android.font.fontstheworld.famousfontsstyle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageButton;

public class Fonts_the_worlds_Help_Activity extends Activity {
	ImageButton ok, back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fonts_the_worlds_help_dialog); 
		getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);

		// //////////////////Finding_requpred_views_from_the_xml/////////////////////

		ok = (ImageButton) findViewById(R.id.helpbutton);
		back = (ImageButton) findViewById(R.id.share);

		// //////////////////onClick/////////////////////

		ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Fonts_the_worlds_Help_Activity.this,
						Fonts_the_worlds_Tab_Activity.class);
				// Unlike back, this leaves the help screen in the task beneath the new tab
				// activity.
				startActivity(i);

			}
		});

		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}
	@Override
	public void onBackPressed()
	{
		
		// Finishing before starting means the help screen is not left behind in the back stack.
		finish();
		Intent intent = new Intent(Fonts_the_worlds_Help_Activity.this,Fonts_the_worlds_Tab_Activity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP); 
		startActivity(intent);	}
	

}
