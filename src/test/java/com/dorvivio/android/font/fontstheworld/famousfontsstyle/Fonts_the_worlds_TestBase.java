/*
 * Shared base for the Robolectric tests. Before each test it starts a fresh AdServer, points the
 * JVM's HTTP proxy at it and clears the static load flag, and after each test it stops the server.
 * Its helpers launch the tab activity, take the next started intent, give the resource id a
 * drawable was loaded from, and poll a condition while idling the main looper.
 */
package com.dorvivio.android.font.fontstheworld.famousfontsstyle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public abstract class Fonts_the_worlds_TestBase {
	AdServer server;

	@Before
	public void startAdServer() throws Exception {
		server = new AdServer().proxy();
		// The flag is static and can outlive a test, so it is cleared to keep one test's state
		// from leaking into the next.
		Fonts_the_worlds_Utils.packageisLoad = false;
	}

	@After
	public void stopAdServer() {
		server.stop();
	}

	/**
	 * setup() runs the activity through create, start and resume.
	 */
	static Fonts_the_worlds_Tab_Activity launch() {
		return Robolectric.buildActivity(Fonts_the_worlds_Tab_Activity.class).setup().get();
	}

	static Intent nextStartedActivity() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static int resId(Drawable d) {
		return shadowOf(d).getCreatedFromResId();
	}

	// lets the app's background work land on the main looper until done holds
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// At most 500 rounds of 10 ms, about 5 s; after that the assertion fails the test instead
		// of letting it hang.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}
}
