package com.quabedor.WordSearch.google;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.quabedor.core.Analytics;

import ly.count.android.sdk.Countly;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WordSearchTest {

	private final android.app.Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences store = app.getSharedPreferences("COUNTLY_STORE", 0);

	@After
	public void tearDown() {
		Countly.sharedInstance().halt();
	}

	@Test
	public void trackQueuesEventsWithSharedAndOwnPairs() throws Exception {
		Robolectric.buildActivity(MainActivity.class).create();
		Analytics.init("1.2", "google");
		Analytics.track("win::level=3/time=40");
		Analytics.track("win::version=beta");
		Analytics.track("start");
		Analytics.track("quit::");
		String[] events = store.getString("EVENTS", "").split(":::");
		assertEquals(4, events.length);
		assertEquals("win{\"appstore\":\"google\",\"level\":\"3\",\"time\":\"40\",\"version\":\"1.2\"}", event(events[0]));
		assertEquals("win{\"appstore\":\"google\",\"version\":\"beta\"}", event(events[1]));
		assertEquals("start{\"appstore\":\"google\",\"version\":\"1.2\"}", event(events[2]));
		assertEquals("quit{\"appstore\":\"google\",\"version\":\"1.2\"}", event(events[3]));
	}

	private static String event(String json) throws Exception {
		JSONObject event = new JSONObject(json);
		return event.getString("key") + event.getJSONObject("segmentation");
	}
}
