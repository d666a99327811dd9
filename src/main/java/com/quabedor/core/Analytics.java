/*
 * Records Countly events that carry the app store and version set by init, plus optional extra
 * properties parsed from the string passed to track.
 */
package com.quabedor.core;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import ly.count.android.sdk.Countly;

public class Analytics {

	private static Map<String, String> props;

	//call with version and appstore
    public static void init(String version, String appstore) {
    	props = new HashMap<String, String>();
    	props.put("appstore", appstore);
    	props.put("version", version);
    	Log.d("WordSearch","18");
	}

    /**
     * Takes "event::key=value/key"; for example, "win::score=10/hint" records win with score 10,
     * an empty hint, and the app store and version. init must run first.
     */
    public static void track (String data)
	{
    	String[] dparts = data.split("::");
    	
    	String ev = dparts[0];	
		Log.d("WordSearch","25");
	    	
    	// split drops trailing empty parts, so "win::" also takes this branch.
    	if (dparts.length == 1 || dparts[1] == null ||  "".equals(dparts[1]))
    	{ 
    		Countly.sharedInstance().recordEvent(ev, props, 1);
    	} 	    	
    	else
    	{
    		Log.d("WordSearch","31");
    		// Copying leaves the shared props unchanged, and a parsed key such as version
    		// overrides that entry for this event only.
    		Map<String, String> allprops = new HashMap<String, String>(props);
    		String[] oparts = dparts[1].split("/");
    		for (String val : oparts)  
    		{
    			String[] vparts = val.split("=", -1);
    			allprops.put(vparts[0], vparts.length > 1 ? vparts[1] : "");
    		} 
    		Log.d("WordSearch","39");
    		Countly.sharedInstance().recordEvent(ev, allprops, 1);
    	}  
	}
		
}
