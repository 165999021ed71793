/* Stand-in for AdMob's banner view (no ad service here): a plain view; every request gets a test ad,
 * and each load is logged with its unit id. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private String mAdUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return mAdUnitId;
	}

	/**
	 * Only logs here; AdMob's AdView requests an ad for its unit and displays it.
	 */
	public void loadAd(AdRequest request) {
		Log.i("AdView", "loadAd " + mAdUnitId);
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
