package com.garvitro.aircarftgame;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Hosts one AdMob banner inside the given FrameLayout. The context must be an Activity, because
 * showAdMob casts it.
 */
public class ForMoneyActivity
{

	protected static final boolean SHOWLOG = false;
	FrameLayout mParentLayout;
	Handler mHandler;
	Context mCtx;
	public static String ADMOBID_PLAY = "ca-app-pub-0000000000000000/0000000000";
	Boolean mUseAdmobFirst = true;

	static boolean useInmobiInsteadOfMobclix = false;

	public ForMoneyActivity(Context ctx, FrameLayout f, Handler handler) {
		mCtx = ctx;
		mParentLayout = f;
		if (mParentLayout == null) {
			Log.w("", "123");
		} else {
			Log.w("", "123");
		}
		mHandler = handler;
	}

	public void setMobclixFlag(boolean m){
	}
	

	/**
	 * Clears the hidden flag first. This lets the replayed refreshBanner call run instead of being
	 * stored again.
	 */
	public void showBanner() {
		mHadSetHide = false;
		if (mAdmobView != null){
			mAdmobView.setVisibility(View.VISIBLE);
		}
		if (mAdmobIdRequestedRefreshWhenHide != null) {
			refreshBanner(mRefreshTypeWhenHide, mAdmobIdRequestedRefreshWhenHide);
		}
	}

	public void hideBanner() {
		mHadSetHide = true;
		if (mAdmobView != null){
			mAdmobView.setVisibility(View.INVISIBLE);
		}
	}

	public void destoryBanner() {
		if (mAdmobView != null){
			mAdmobView.destroy();
		}
	}

	private String mAdmobIdRequestedRefreshWhenHide;
	private int mRefreshTypeWhenHide;
	int mGravity;
	boolean mAddedView = false;
	boolean mHadSetHide = false;

	/**
	 * Type 1 selects AdMob-first mode. While hidden, only the latest request is kept and replayed
	 * by showBanner. A refresh in the current mode reloads the existing view with the last
	 * request, and does nothing if no view exists yet. Back in AdMob-first mode, a view of
	 * another unit is replaced by one of ADMOBID_PLAY.
	 */
	public void refreshBanner(int type, String admobId) {
		boolean useAdmobFirst = (type == 1);
		if (mHadSetHide) {
			// remember the request and replay it when the banner is shown again
			mAdmobIdRequestedRefreshWhenHide = admobId;
			mRefreshTypeWhenHide = type;
			return;
		} else {
			mAdmobIdRequestedRefreshWhenHide = null;
			mRefreshTypeWhenHide = -1;
		}
		if (useAdmobFirst != mUseAdmobFirst) {
			synchronized (mUseAdmobFirst) {
				if (useAdmobFirst) {
					mUseAdmobFirst = true;
					if (mAdmobView != null && ADMOBID_PLAY.equals(mAdmobView.getAdUnitId())) {
						mAdmobView.loadAd(mAdmobAdReq);
					} else {
						showAdMob(ADMOBID_PLAY, mGravity);
					}
				} else {
					mUseAdmobFirst = false;
					showAdMob(admobId, mGravity);
				}
			}

		} else {
			if (mAdmobView != null) {
				mAdmobView.loadAd(mAdmobAdReq);
			}
		}

	}

	/**
	 * The gravity is stored so that views created later by showAdMob use it too.
	 */
	public void resetBannerPosition(int gravity) {
		mGravity = gravity;
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		p.gravity = gravity;
		if (mAdmobView != null) {
			mAdmobView.setLayoutParams(p);
		}
	}

	public void startBanner(int type, String admobId, int gravity) {
		mGravity = gravity;
		mUseAdmobFirst = true;
		showAdMob(ADMOBID_PLAY, gravity);
	}

	private AdView mAdmobView;
	private AdRequest mAdmobAdReq;

	/**
	 * Each call replaces the AdView with a new one for the given unit. mParentLayout must be
	 * non-null here.
	 */
	private void showAdMob(String admobPublishId, int gravity) {
		if (mAdmobView != null) {
			mParentLayout.removeView(mAdmobView);
			mAdmobView.destroy();
		}
		mAdmobView = new AdView((Activity) mCtx);
		mAdmobView.setAdSize(AdSize.BANNER);
		mAdmobView.setAdUnitId(admobPublishId);
		LayoutParams l = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		l.gravity = gravity;
		mParentLayout.addView(mAdmobView, l);

		// Kept in a field so refreshBanner can reload with the same request.
		mAdmobAdReq = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("CC82A4D0599823B64900BEF87BBD4470")
				.build();
		mAdmobView.loadAd(mAdmobAdReq);
	}
	
	/**
	 * This is the handler when App is resumed
	 */
	public void onResume() {
		if (mAdmobView != null)
			mAdmobView.resume();
	}

	/**
	 * This is the handler when App is paused
	 */
	public void onPause() {
		if (mAdmobView != null)
			mAdmobView.pause();
	}

	/**
	 * This is the handler when App is destroyed
	 */
	public void onDestroy() {
		if (mAdmobView != null)
			mAdmobView.destroy();
	}

}
