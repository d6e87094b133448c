/*
 * Robolectric tests for the font grid, the single-font preview, the help screen and the
 * image-and-label list adapter. Each test builds its activity with setup(), which runs create,
 * start and resume. It then drives views with performClick or setText and checks the intents the
 * app starts through the base class's nextStartedActivity queue. Started intents are only
 * recorded, not run, so every check reads the intent itself rather than the screen it would open.
 */
package com.dorvivio.android.font.fontstheworld.famousfontsstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.PowerManager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

public class Fonts_the_worlds_FontsTest extends Fonts_the_worlds_TestBase {

	@Test
	public void fontListShowsEveryAssetFontInItsTypefaceAndPreviewsIt() throws Exception {
		Fonts_the_worlds_MainActivity activity = Robolectric.buildActivity(Fonts_the_worlds_MainActivity.class).setup().get();
		GridView list = activity.findViewById(R.id.list);
		String[] files = activity.getAssets().list("fonts");
		// The asset folder is expected to hold exactly three files, so adding or removing a font
		// under assets/fonts changes this number.
		assertEquals(3, files.length);
		// The loop below pairs grid position i with files[i], so the adapter must keep the order
		// that AssetManager.list returns.
		assertEquals(files.length, list.getAdapter().getCount());
		for (int i = 0; i < files.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			// All three text views of a row are expected to carry the same typeface.
			for (int id : new int[] { R.id.tvCategory, R.id.txt, R.id.txt2 }) {
				TextView tv = row.findViewById(id);
				// Robolectric's Typeface shadow records the asset path a typeface was created from
				// as its family name, so this proves the view's typeface was built from "fonts/"
				// plus the file name.
				assertEquals("fonts/" + files[i], shadowOf(tv.getTypeface()).getFontDescription().getFamilyName());
			}
			// The label is the file name with ".ttf" removed; for example,
			// "DejaVuSerif-Italic.ttf" shows as "DejaVuSerif-Italic".
			assertEquals(files[i].replace(".ttf", ""), ((TextView) row.findViewById(R.id.tvCategory)).getText().toString());
			row.findViewById(R.id.preview).performClick();
			Intent preview = nextStartedActivity();
			assertEquals(Fonts_the_worlds_FontFlipActivity.class.getName(), preview.getComponent().getClassName());
			// The extra keeps the full file name, with its ".ttf", for the preview screen to load.
			assertEquals(files[i], preview.getStringExtra("item"));
		}
	}

	@Test
	public void fontPreviewTakesTextSizeAndInverseAndGoesBack() {
		// The preview screen takes the font file name from the "item" extra.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Fonts_the_worlds_FontFlipActivity.class).putExtra("item", "DejaVuSerif-Italic.ttf");
		ActivityController<Fonts_the_worlds_FontFlipActivity> controller = Robolectric.buildActivity(Fonts_the_worlds_FontFlipActivity.class, intent).setup();
		Fonts_the_worlds_FontFlipActivity activity = controller.get();
		// Home lets the screen go dark; coming back keeps it on again
		PowerManager.WakeLock wl = ShadowPowerManager.getLatestWakeLock();
		assertTrue(wl.isHeld());
		// Stopping the activity, as the Home key does, must release the lock that resume acquired.
		controller.pause().stop();
		assertFalse(wl.isHeld());
		controller.restart().resume();
		assertTrue(wl.isHeld());

		TextView font = activity.findViewById(R.id.tv);
		((EditText) activity.findViewById(R.id.et)).setText("Hello fonts");
		// The typed text reaches the preview TextView at once, with no button press between.
		assertEquals("Hello fonts", font.getText().toString());

		View bar = activity.findViewById(R.id.seek_lay);
		// The img button toggles the size bar: the first click shows it, and the next click hides
		// it as INVISIBLE, not GONE.
		activity.findViewById(R.id.img).performClick();
		assertEquals(View.VISIBLE, bar.getVisibility());
		((SeekBar) activity.findViewById(R.id.seek1)).setProgress(5);
		// getTextSize returns pixels, so 25 sp becomes 25 times scaledDensity; at a scaledDensity
		// of 1.0, progress 5 gives 25.0 px.
		assertEquals(25 * activity.getResources().getDisplayMetrics().scaledDensity, font.getTextSize(), 0.01);
		activity.findViewById(R.id.img).performClick();
		assertEquals(View.INVISIBLE, bar.getVisibility());

		View rel = activity.findViewById(R.id.rel);
		ImageButton inverse = activity.findViewById(R.id.button1);
		// The inverse button flips between two looks: the first click gives black text on textbg1
		// with the pressed button image, and the second gives white text on textbg2.
		inverse.performClick();
		assertEquals(Color.BLACK, font.getCurrentTextColor());
		assertEquals(R.drawable.textbg1, resId(rel.getBackground()));
		assertEquals(R.drawable.inverse_pressed, resId(inverse.getDrawable()));
		inverse.performClick();
		assertEquals(Color.WHITE, font.getCurrentTextColor());
		assertEquals(R.drawable.textbg2, resId(rel.getBackground()));

		// Share on this screen goes back to the tabs and finishes the preview.
		activity.findViewById(R.id.share).performClick();
		assertEquals(Fonts_the_worlds_Tab_Activity.class.getName(), nextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		// After a full teardown the wake lock must still be released.
		controller.pause().stop().destroy();
		assertFalse(wl.isHeld());
	}

	@Test
	public void howToUseOkAndBackReturnToTheTabs() {
		Fonts_the_worlds_Help_Activity activity = Robolectric.buildActivity(Fonts_the_worlds_Help_Activity.class).setup().get();
		activity.findViewById(R.id.helpbutton).performClick();
		// OK only starts the tabs; finishing is checked after the back button below.
		assertEquals(Fonts_the_worlds_Tab_Activity.class.getName(), nextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.share).performClick();
		Intent back = nextStartedActivity();
		assertEquals(Fonts_the_worlds_Tab_Activity.class.getName(), back.getComponent().getClassName());
		// FLAG_ACTIVITY_CLEAR_TOP makes an existing tab activity in the task come forward and
		// drops the activities above it.
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void listAdapterRendersEachItemsTextAndImage() {
		int[] images = { R.drawable.font, R.drawable.howtouse };
		// Labels and image ids are parallel arrays, so position i takes both its text and its
		// image from index i.
		Fonts_the_worlds_ListAdapter adapter = new Fonts_the_worlds_ListAdapter(RuntimeEnvironment.getApplication(), new String[] { "Home", "How to Use" }, images);
		assertEquals(2, adapter.getCount());
		View row = adapter.getView(1, null, new FrameLayout(RuntimeEnvironment.getApplication()));
		assertEquals("How to Use", ((TextView) row.findViewById(R.id.detail)).getText().toString());
		// The image is set as the view's background, not its src, so getDrawable would not find
		// it.
		assertEquals(R.drawable.howtouse, resId(row.findViewById(R.id.img).getBackground()));
	}
}
