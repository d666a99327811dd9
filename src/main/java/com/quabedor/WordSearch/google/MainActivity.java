/*
 * Hosts the game activity, starts the Countly analytics session on create and start, ends it on
 * stop, and keeps the screen on. It also caches the window manager and default display in static
 * fields so that ShowThem can log rotation values.
 */
package com.quabedor.WordSearch.google;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import ly.count.android.sdk.Countly;
import ly.count.android.sdk.DeviceId;

import org.haxe.lime.GameActivity;

public class MainActivity extends GameActivity {

	public static String LogTitle = "MainActivity - ";
	public static WindowManager mWindowManager;
	public static Display mDisplay;
		
    /**
     * Logs the current rotation and orientation next to the ROTATION constant values; onCreate
     * must have run first, because mDisplay is null until then.
     */
    public static void ShowThem(){
	  	//check the rotation and orientation values
    	Log.d("WordSearch",LogTitle+"getRotation : "+mDisplay.getRotation());
    	Log.d("WordSearch",LogTitle+"getOrientation : "+mDisplay.getOrientation());
    	
    	Log.d("WordSearch","ROTATION_0 : 0");    	
    	Log.d("WordSearch","ROTATION_90 : 1");
    	Log.d("WordSearch","ROTATION_180 : 2");
    	Log.d("WordSearch","ROTATION_270 : 3");
    }
    
    public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("WordSearch",LogTitle+ "ON Create");
		
		// Countly is initialised here so that it is ready before onStart calls its onStart for the
		// session.
		Countly.sharedInstance().init(this, "https://cloud.count.ly", "YOUR_COUNTLY_APP_KEY", null, DeviceId.Type.OPEN_UDID);
		Log.d("WordSearch",LogTitle+ "Countly Initiated");

        //Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        mWindowManager  = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
        mDisplay = mWindowManager.getDefaultDisplay();
    }
		
	protected void onStart() {
		super.onStart();  
		Log.d("WordSearch",LogTitle+ "ON Start");
		Countly.sharedInstance().onStart(this);
	}
	
    protected void onPause (){
    	Log.d("WordSearch",LogTitle+ "ON Pause");
    	super.onPause();
    }
    
    protected void onStop() {
    	Log.d("WordSearch",LogTitle+ "ON Stop");
    	
      	//Records end session information
      	Countly.sharedInstance().onStop();
      	// The session end is recorded before the superclass stop runs.
      	super.onStop();

	}
  	    
}
