/* Stand-in for Chartboost's in-play ads (no ad service here): a cache request is only logged. */
package com.chartboost.sdk.InPlay;

import android.util.Log;

public final class CBInPlay {

	public static void cacheInPlay(String location) {
		Log.i("CBInPlay", "cacheInPlay " + location);
	}
}
