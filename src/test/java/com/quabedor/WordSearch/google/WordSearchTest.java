/*
 * Robolectric tests for MainActivity and Analytics that check effects by reading the COUNTLY_STORE
 * shared preferences (CONNECTIONS for requests, EVENTS for events) and the WordSearch log tag.
 * Each test builds its own activity, and tearDown halts the shared Countly instance so init state
 * and queues do not leak between tests.
 */
package com.quabedor.WordSearch.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.WindowManager;

import com.quabedor.core.Analytics;

import ly.count.android.sdk.Countly;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WordSearchTest {

	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * JUnit makes a new instance per test, so these are fetched again each time, but the
	 * preferences file itself persists until Countly is halted.
	 */
	private final SharedPreferences store = app.getSharedPreferences("COUNTLY_STORE", Context.MODE_PRIVATE);

	@After
	public void tearDown() {
		Countly.sharedInstance().halt();
	}

	@Test
	public void launchKeepsScreenOnAndOpensAndClosesCountlySession() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class, launch).setup();
		// Nonzero after masking means the activity set FLAG_KEEP_SCREEN_ON on its window.
		assertNotEquals(0, activity.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// begin_session must already be queued once setup has resumed the activity; end_session
		// only appears after stop.
		assertTrue(store.getString("CONNECTIONS", "").contains("begin_session"));
		activity.pause().stop();
		assertTrue(store.getString("CONNECTIONS", "").contains("end_session"));
	}

	@Test
	public void showThemLogsDisplayRotation() {
		Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity.ShowThem();
		// Robolectric's default display reports rotation 0, so the message must end in 0.
		assertTrue(ShadowLog.getLogsForTag("WordSearch").stream().anyMatch(log -> log.msg.equals("MainActivity - getRotation : 0")));
	}

	@Test
	public void animalsActivityIsDeclaredAndStarts() throws Exception {
		Class<com.RalnoLio.AnimalsWordSearch.google.MainActivity> animals = com.RalnoLio.AnimalsWordSearch.google.MainActivity.class;
		// getActivityInfo throws if the activity is missing from the manifest, which fails the
		// test.
		app.getPackageManager().getActivityInfo(new ComponentName(app, animals), 0);
		Robolectric.buildActivity(animals).setup();
	}

	@Test
	public void trackQueuesEventsWithSharedAndOwnPairs() throws Exception {
		Robolectric.buildActivity(MainActivity.class).create();
		Analytics.init("1.2", "google");
		// Text before "::" becomes the event key; the "/"-separated pairs become segmentation. A
		// pair without "=" such as "hint" gets an empty value. A pair's own version overrides
		// init's 1.2, and "quit::" adds no pairs.
		Analytics.track("win::level=3/time=40");
		Analytics.track("win::version=beta/bonus=/hint");
		Analytics.track("start");
		Analytics.track("quit::");
		String[] events = store.getString("EVENTS", "").split(":::");
		assertEquals(4, events.length);
		assertEquals("win{\"appstore\":\"google\",\"level\":\"3\",\"time\":\"40\",\"version\":\"1.2\"}", event(events[0]));
		assertEquals("win{\"appstore\":\"google\",\"bonus\":\"\",\"hint\":\"\",\"version\":\"beta\"}", event(events[1]));
		assertEquals("start{\"appstore\":\"google\",\"version\":\"1.2\"}", event(events[2]));
		assertEquals("quit{\"appstore\":\"google\",\"version\":\"1.2\"}", event(events[3]));
	}

	/**
	 * Concatenating key and segmentation makes the string comparison also check the segmentation
	 * key order as stored.
	 */
	private static String event(String json) throws Exception {
		JSONObject event = new JSONObject(json);
		return event.getString("key") + event.getJSONObject("segmentation");
	}
}
