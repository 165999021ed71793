/*
 * Manages a single AdMob interstitial for the app. The constructor creates the ad and starts
 * loading it at once. showOfferWall shows the ad when it is loaded; otherwise it requests another
 * load and returns false. After the ad is closed, the listener loads the next one, so a later call
 * can show it.
 */
package com.garvitro.aircarftgame;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialManager {
	
	private static final String TAG = "InterstitialManager";
	public static String ADMOBID_INS_ID = "ca-app-pub-0000000000000000/0000000000";
	public static long INMOBI_INS_ID = 0L;
	boolean _isInterstitialDisplaying = false;
	public boolean isShowExitDialogAfterOfferWall= false;
	
	Context _context;
	public InterstitialManager( Context ctx ){
		_context = ctx;
		init();
	}
	
	private InterstitialAd _admobInterstitial = null;
	/**
	 * An exception from initAdmob is printed rather than thrown. That can leave _admobInterstitial
	 * null, and showAdmobOfferWall then tries to create it again.
	 */
	private void init(){
		try{
			initAdmob();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void initInmobi(){
	}

	private void initAdmob(){
		// The null check means the ad and its listener are set up only once, however often this is
		// called.
		if( _admobInterstitial == null ){
			_admobInterstitial = new InterstitialAd( _context );
			_admobInterstitial.setAdUnitId(ADMOBID_INS_ID);
	
			_admobInterstitial.setAdListener(new AdListener() {
			    @Override
			    public void onAdClosed() {
			    	Log.d(TAG, "admob interstitial onAdClosed");
			    	// preload the next interstitial
			    	AdRequest adRequest = new AdRequest.Builder()
				    	.addTestDevice("89E0B1CD5A1CCB39191C2A5736B6AD1D").build();
			    	_admobInterstitial.loadAd(adRequest);
			    }

			    
			    @Override
			    public void onAdLoaded() {
			    	Log.d(TAG, "admob interstitial onAdLoaded");
			    }
			    @Override
			    public void onAdFailedToLoad(int errorCode) {
			        Log.e(TAG, "admob interstitial onAdFailedToLoad");
			        // showInmobiOfferWall always returns false, so a failed load shows nothing.
			        // The next load is only requested by a later showOfferWall call.
			        showInmobiOfferWall();
			        
			    }
			    @Override
			    public void onAdOpened() {
			        Log.d(TAG, "onAdOpened");
			    }

			    @Override
			    public void onAdLeftApplication() {
			        Log.d(TAG, "onAdLeftApplication");
			    }
			});
			AdRequest adRequest = new AdRequest.Builder()
		    	.addTestDevice("89E0B1CD5A1CCB39191C2A5736B6AD1D")
		    	.build();
	
			_admobInterstitial.loadAd(adRequest);
		}
	}

	public void onResume(){
	}
	public void onPause(){
	}

	public void onDestroy(){
	}

	
	/** return false if interstitial can not be displayed */
	public boolean showOfferWall() {
		
		boolean isOk = showAdmobOfferWall();
		if( !isOk){
			isOk = showInmobiOfferWall();
		}

		return isOk;
	}

	private boolean showInmobiOfferWall(){
		return false;
	}
	
	private boolean showAdmobOfferWall(){
		boolean shown = false;
		try{
			initAdmob();
			// If the ad is not ready, nothing is shown now. A new load is started so that a later
			// call can succeed.
			if( _admobInterstitial.isLoaded()) {
				_admobInterstitial.show();
				Log.d(TAG, "inst show offwall  showAdmobOfferWall");
				shown = true;
			} else {
				AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("89E0B1CD5A1CCB39191C2A5736B6AD1D").build();
	
				_admobInterstitial.loadAd(adRequest);
			}
		}catch( Exception e){
			if( BuildConfig.DEBUG )
				e.printStackTrace();
		}
		return shown;
	}
	

}
