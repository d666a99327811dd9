/*
 * Launches whatever activity the manifest names as launcher under Robolectric, sends a few
 * Analytics events, then pauses and stops it. It prints every request left queued in the
 * COUNTLY_STORE preferences.
 */
package com.quabedor.WordSearch.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quabedor.core.Analytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The launcher is resolved from the manifest rather than named, so the run follows
		// whichever activity the package declares.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ActivityController<? extends Activity> activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();

		MainActivity.ShowThem();
		Analytics.init("1.0", "google");
		Analytics.track("level_complete::level=1/words=12");
		Analytics.track("hint");

		activity.pause().stop();
		// Queued requests are joined by ":::"; an empty store still splits into one empty string,
		// printed as a blank request.
		for (String request : app.getSharedPreferences("COUNTLY_STORE", Context.MODE_PRIVATE).getString("CONNECTIONS", "").split(":::")) {
			System.out.println("Queued for Countly: " + java.net.URLDecoder.decode(request, "UTF-8"));
		}
	}
}
