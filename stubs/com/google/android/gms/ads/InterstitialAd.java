/* Stand-in for AdMob's interstitial (no ad service here): every request gets a test ad, loaded on
 * the main looper; showing it opens it and dismisses it at once. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private AdListener mAdListener;
	private boolean mLoaded;

	public InterstitialAd(Context context) {
	}

	/**
	 * The unit id is dropped here; AdMob's InterstitialAd needs it set before loadAd, which
	 * otherwise throws.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		mAdListener = adListener;
	}

	public void loadAd(AdRequest request) {
		mHandler.post(new Runnable() {
			public void run() {
				mLoaded = true;
				mAdListener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		if (mLoaded) {
			mLoaded = false;
			mAdListener.onAdOpened();
			mAdListener.onAdClosed();
		}
	}
}
