/* Stand-in for Chartboost's analytics (no analytics service here): each event is logged as given. */
package com.chartboost.sdk.Tracking;

import android.util.Log;

public final class CBAnalytics {

	public enum CBLevelType {
		HIGHEST_LEVEL_REACHED
	}

	public static void trackLevelInfo(String eventLabel, CBLevelType type, int mainLevel, String description) {
		Log.i("CBAnalytics", eventLabel + " " + type + " " + mainLevel + " " + description);
	}

	public static void trackLevelInfo(String eventLabel, CBLevelType type, int mainLevel, int subLevel,
			String description) {
		Log.i("CBAnalytics", eventLabel + " " + type + " " + mainLevel + "." + subLevel + " " + description);
	}
}
