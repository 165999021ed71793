/* Stand-in for the Chartboost SDK (no ad service here): a cache request for a location is filled at
 * once, a cached ad is shown until Back dismisses it, and the delegate hears of each step. */
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {

	private static ChartboostDelegate delegate;
	private static final Set<String> interstitials = new HashSet<String>();
	private static final Set<String> rewardedVideos = new HashSet<String>();
	private static final Set<String> moreApps = new HashSet<String>();
	/** The kind ("interstitial", "rewarded video", "more apps") and location of the ad on screen. */
	private static String shownKind;
	private static String shownLocation;

	/** Starts a new session: nothing is cached or on screen. */
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		interstitials.clear();
		rewardedVideos.clear();
		moreApps.clear();
		shownKind = null;
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	/**
	 * These lifecycle calls do nothing in this stub, whereas the Chartboost SDK uses them to
	 * follow the activity its ads appear over.
	 */
	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	/**
	 * Here the cache fills inside the call, whereas the Chartboost SDK fetches the ad over the
	 * network and calls the delegate later.
	 */
	public static void cacheInterstitial(String location) {
		if (delegate.shouldRequestInterstitial(location)) {
			interstitials.add(location);
			delegate.didCacheInterstitial(location);
		}
	}

	public static void cacheRewardedVideo(String location) {
		rewardedVideos.add(location);
		delegate.didCacheRewardedVideo(location);
	}

	public static void cacheMoreApps(String location) {
		if (delegate.shouldRequestMoreApps(location)) {
			moreApps.add(location);
			delegate.didCacheMoreApps(location);
		}
	}

	public static boolean hasInterstitial(String location) {
		return interstitials.contains(location);
	}

	public static boolean hasRewardedVideo(String location) {
		return rewardedVideos.contains(location);
	}

	public static boolean hasMoreApps(String location) {
		return moreApps.contains(location);
	}

	public static void showInterstitial(String location) {
		if (!interstitials.contains(location)) {
			delegate.didFailToLoadInterstitial(location, CBImpressionError.NO_AD_FOUND);
		} else if (delegate.shouldDisplayInterstitial(location)) {
			interstitials.remove(location);
			shown("interstitial", location);
			delegate.didDisplayInterstitial(location);
		}
	}

	public static void showRewardedVideo(String location) {
		if (!rewardedVideos.contains(location)) {
			delegate.didFailToLoadRewardedVideo(location, CBImpressionError.NO_AD_FOUND);
		} else if (delegate.shouldDisplayRewardedVideo(location)) {
			rewardedVideos.remove(location);
			shown("rewarded video", location);
			delegate.didDisplayRewardedVideo(location);
		}
	}

	public static void showMoreApps(String location) {
		if (!moreApps.contains(location)) {
			delegate.didFailToLoadMoreApps(location, CBImpressionError.NO_AD_FOUND);
		} else if (delegate.shouldDisplayMoreApps(location)) {
			moreApps.remove(location);
			shown("more apps", location);
			delegate.didDisplayMoreApps(location);
		}
	}

	private static void shown(String kind, String location) {
		shownKind = kind;
		shownLocation = location;
	}

	/** Dismisses the ad on screen and answers true, or answers false when none is up. */
	public static boolean onBackPressed() {
		if (shownKind == null) {
			return false;
		}
		String kind = shownKind;
		shownKind = null;
		if (kind.equals("interstitial")) {
			delegate.didDismissInterstitial(shownLocation);
			delegate.didCloseInterstitial(shownLocation);
		} else if (kind.equals("rewarded video")) {
			delegate.didDismissRewardedVideo(shownLocation);
			delegate.didCloseRewardedVideo(shownLocation);
		} else {
			delegate.didDismissMoreApps(shownLocation);
			delegate.didCloseMoreApps(shownLocation);
		}
		return true;
	}
}
