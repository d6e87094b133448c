/*
 * Renders the launch screen to a file rather than checking behaviour; the test has no assertion,
 * so it fails only when something throws. GraphicsMode NATIVE makes Robolectric really draw, so
 * the bitmap gets pixels. This test does not extend the shared test base, so it starts and points
 * the HTTP proxy at its own AdServer.
 */
package com.dorvivio.android.font.fontstheworld.famousfontsstyle;

import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

// The start: launches the manifest's launcher activity against the ad server stand-in and writes the screen as a PNG.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Fonts_the_worlds_Start {

	@Test
	public void start() throws Exception {
		// proxy() sets the JVM-wide http.proxyHost and http.proxyPort, so the app's plain-HTTP
		// calls reach this local server.
		AdServer server = new AdServer().proxy();
		Context app = RuntimeEnvironment.getApplication();
		// The activity class comes from the manifest's launcher entry, so the test follows
		// whichever activity is marked as the launcher.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// This is a fixed wait with no condition: 100 rounds of 20 ms, about 2 s, for background
		// replies to post to the main looper and draw.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		View screen = activity.getWindow().getDecorView();
		// The decor view must already be laid out, because Bitmap.createBitmap throws
		// IllegalArgumentException for a zero width or height.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and FileOutputStream throws
		// FileNotFoundException if the target folder does not exist.
		File png = new File("target/fonts_the_worlds_start.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to " + png.getAbsolutePath());
		server.stop();
	}
}
