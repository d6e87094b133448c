/*
 * Lists every file in the fonts asset folder in a grid. Each file name is the asset to load, and
 * the name with .ttf removed is its label. Both arrays come from the same listing, so index i in
 * each refers to the same font, which the grid adapter relies on.
 */
package com.dorvivio.android.font.fontstheworld.famousfontsstyle;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;

import java.io.IOException;

public class Fonts_the_worlds_MainActivity extends Activity {
	 
 	 String[] fontFiles;
 	 String[] fontNames;
	 LayoutInflater inflater;
	 Button share1;
	 OnTouchListener listener;
	 private boolean isFinalized;

	 @Override
	 protected void onPause() {
		super.onPause();
				
		}
	
	 	
 	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
 		 super.onCreate(savedInstanceState);
 		 setContentView(R.layout.fonts_the_worlds_activity_main);
	
		 AssetManager assetManager = getAssets();
			try {

				fontFiles = assetManager.list("fonts");
				// The folder is listed a second time so the names array is a separate array. It
				// can then be edited without changing the file names passed to the adapter.
				fontNames = assetManager.list("fonts");

			} catch (IOException e) {
				e.printStackTrace();
			}

			
			for (int i = 0; i < fontFiles.length; i++) {
				// replaceAll treats its first argument as a regular expression and removes every
				// match, so "Arial.ttf" becomes "Arial".
				fontNames[i] = fontNames[i].replaceAll(".ttf", "");
				
			}
	
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.fonts_the_worlds_customtitlebar);
			
			inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			GridView list = (GridView)findViewById(R.id.list);
			// The adapter receives this activity as its context and uses it to start the preview
			// activity from the row buttons.
			list.setAdapter(new Fonts_the_worlds_ListDataBinder(this, fontFiles, fontNames));
			new ColorDrawable(getResources().getColor(R.color.sage));
			
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{	
			if(isFinalized)
			{
				menu.getItem(1).setVisible(false);
			}
		    return true;
	}
	@Override
	protected void onResume() {
		
		super.onResume();
	
	}


	   
}
