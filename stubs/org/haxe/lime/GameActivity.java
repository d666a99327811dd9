// Stand-in for the Lime engine's activity, which is not rebuilt here: a plain Activity.
package org.haxe.lime;

import android.app.Activity;

/**
 * The empty body starts no engine or native code, unlike Lime's own activity.
 */
public class GameActivity extends Activity {}
