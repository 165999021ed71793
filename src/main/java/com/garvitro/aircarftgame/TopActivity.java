/*
 * Hosts a Cocos2d-x game view and connects it to ads, the Play Store and phone-call handling.
 * Static entry points such as CPP_showBanner reach the running instance through me. They post
 * message codes to mHandler, which runs the matching banner, interstitial, more-apps, exit-dialog
 * or store helper on the thread that created the activity. Banners go through a ForMoneyActivity,
 * while interstitials try an InterstitialManager offer wall first and fall back to Chartboost. The
 * lifecycle callbacks forward to Chartboost and the banner manager, keep a call-state listener
 * between onStart and onStop, and hold a screen wake lock between onResume and onPause.
 */
package com.garvitro.aircarftgame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.InPlay.CBInPlay;
import com.chartboost.sdk.Model.CBError;
import com.chartboost.sdk.Tracking.CBAnalytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import java.util.Locale;

public class TopActivity extends Cocos2dxActivity {

	static {
		// Runs once when the class is first initialised, so the native methods declared below are
		// bound before any of them can be called.
		System.loadLibrary("cocos2dcpp");
	}

	/**
	 * Implemented in the native library loaded above; this side only declares them.
	 */
	public static native String nativeGetID(int id);

	public static native void nativeUnlockAllLevel();

	public static native void nativeAddCoin(int coin);

	static final int RC_REQUEST = 10001;

	/**
	 * Message codes carried in Message.what; mHandler acts only on the codes named in its switch,
	 * and any other code falls to its default branch and is dropped.
	 */
	final int MSG_SHOW_TOAST = 0x00010001;
	final int MSG_SHOW_ADS_BANNER = 0x00010002;
	final int MSG_HIDE_ADS_BANNER = 0x00010003;
	final int MSG_ADS_START_BANNER = 0x1001a;
	final int MSG_ADS_REFRESH_BANNER = 0x1001b;
	final int MSG_SHOW_ADS_MORE = 0x00010005;
	final int MSG_SHOW_ADS_INTERSTITIAL = 0x00010014;
	final int MSG_ADJUST_ADS = 0x00010004;
	final int MSG_SHOW_EXIT_DLG = 0x1001c;

	final int MSG_EXIT = 0x1001d;
	final int MSG_SHOW_OFFERWALL = 0x1001e;

	final int MSG_BUY_COIN = 0x1001f;
	final int MSG_UNLOCK_ALL_LEVEL = 0x10020;
	final int MSG_CLIENT_ADD_COIN = 0x10021;
	final int MSG_CLIENT_UNLOCK_ALL_LEVEL = 0x10022;
	final int MSG_RESET_BANNER_POSITION = 0x10023;

	final int MSG_AD_REMOVE_ADMOB = 0x00010006;
	final int MSG_AD_REMOVE_MOBCLIX = 0x00010007;
	final int MSG_START_BANNER = 0x00010008;
	final int MSG_REFRESH_BANNER = 0x00010009;
	final int MSG_START_STARTAPP = 0x0001000a;
	final int MSG_START_AIRPUSH = 0x0001000b;
	final int MSG_SUBMIT_SCORELOOP = 0x0001000c;
	final int MSG_UNREGISTER_RECIEVER = 0x0001000d;
	final int MSG_SET_MOBCLIX_FLAG = 0x0001000e;
	final int MSG_SET_VIRTUAL_KEY = 0x0001000f;
	final int MSG_GET_MY_DIALOG = 0x10010;
	final int MSG_SHOW_PAID_PAGE = 0x10011;
	final int MSG_APP_INSTALLED = 0x10012;

	final int MSG_APP_UNINSTALLED = 0x10013;

	final int PARAMETER_ADMOB_ID = 0x10014;
	final int PARAMETER_MOBILE_CORE_ID = 0x10015;
	final int PARAMETER_GAME_ID = 0x10016;

	final int PARAMETER_MORE_URL = 0x10017;
	final int PARAMETER_NOTI_URL = 0x10018;
	final int PARAMETER_CURRENT_VERSION = 0x10019;

	final int PARAMETER_ANDROID_IAP_KEY = 0x1001a;

	final int MSG_APP_GOTO_MARKET = 0x10065;
	final int MSG_APP_OPEN_URL = 0x10066;

	/**
	 * Each value is a distinct power of two, so several types can be combined in one int with |
	 * and tested with &.
	 */
	final int PUSH_TYPE_DIALOG = 1;
	final int PUSH_TYPE_APPWALL = 2;
	final int PUSH_TYPE_LOADINGPAGE = 4;
	final int PUSH_TYPE_PUSHNOTIFICATION = 8;
	final int PUSH_TYPE_ICONAD = 16;

	/**
	 * Starts at top centre; CPP_resetBannerPosition changes it, and startBanner and the reset
	 * handler pass it to the banner manager when their message is handled.
	 */
	int mAdGravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;

	boolean mIsPremium = false;

	/**
	 * Set in onCreate; every static CPP_ method and the phone listener dereference it, so any of
	 * them called before onCreate throws NullPointerException.
	 */
	public static TopActivity me = null;

	/**
	 * Non-null only while an exit dialog exists; showExitDialog uses it to avoid stacking a second
	 * dialog.
	 */
	private AlertDialog mExitDlg;

	AdRequest adRequest;
	private InterstitialAd interstitial;

	/**
	 * Does nothing for a null activity or on releases older than Honeycomb; otherwise it applies
	 * all six flags at once, hiding navigation and status bars and laying content out behind them.
	 */
	public static void hideSystemUI(Activity context) {
		if (context != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				View decorView = context.getWindow().getDecorView();
				int uiOption = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_FULLSCREEN;
				decorView.setSystemUiVisibility(uiOption);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Assigned first so the static entry points work as soon as anything else in this method
		// runs.
		me = this;
		mLayout = getWindow().getDecorView().findViewById(
				android.R.id.content);
		// The banner manager gets the content frame to add views to and mHandler to post back to
		// this activity.
		_bannerManager = new ForMoneyActivity(this, mLayout, mHandler);
		Chartboost.startWithAppId(this, CHARTBOOST_ID, CHARTBOOST_SIGNATURE);
		Chartboost.setDelegate(delegate);

		Chartboost.onCreate(this);
		// These cache calls request ads ahead of time so the has checks in showMore and
		// showChartboostInterstitial can find them ready later.
		Chartboost.cacheInterstitial("Home Screen");
		Chartboost.cacheRewardedVideo("Main Menu");
		Chartboost.cacheMoreApps("Home Screen");
		// Created last; a displayInterstitial call before this point hits a null manager, and its
		// try block catches and logs the exception.
		_interstitialManager = new InterstitialManager(this);
	}

	/**
	 * Tries the offer wall first; only when showOfferWall returns false does it fall back to
	 * Chartboost, and any exception from either path is logged instead of propagated.
	 */
	public void displayInterstitial() {
		try {
			_interstitialManager.isShowExitDialogAfterOfferWall = false;
			if(!_interstitialManager.showOfferWall()){
				showChartboostInterstitial();
				Log.d(TAG, "show OfferWall111 charboost OfferWall successful!!!!!");
			}
		} catch (Exception e) {
			Log.d(TAG, "show Interstitial   all  failed!!!!!");
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		// The chooser below asks for RGB 5-6-5 colour with no alpha, a 16-bit depth buffer and an
		// 8-bit stencil buffer.
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	public static String MOBILECOREID;
	public static String MYGAMEID;
	/**
	 * CPP_startBanner sends this value as msg.obj; while it is unassigned the banner is started
	 * with null.
	 */
	public static String ADMOBID;
	public static String MOREURL;
	public static String NOTIURL;
	public static String CURRENTVERSION;

	public static void clientAddCoin(int coin) {
		Message msg = me.mHandler.obtainMessage(me.MSG_CLIENT_ADD_COIN);
		msg.arg1 = coin;
		me.mHandler.sendMessage(msg);
	}

	public static void clientUnlockAllLevel() {
		me.mHandler.sendEmptyMessage(me.MSG_CLIENT_UNLOCK_ALL_LEVEL);
	}

	public static void CPP_startBanner() {

		// obtainMessage fills arg1 with 1 and obj with ADMOBID; gravity is read later, when
		// startBanner handles the message.
		Message msg = me.mHandler
				.obtainMessage(me.MSG_ADS_START_BANNER, 1, 0, ADMOBID);
		me.mHandler.sendMessage(msg);
	}

	public static void CPP_refreshBanner() {
		me.mHandler.sendEmptyMessage(me.MSG_ADS_REFRESH_BANNER);
	}

	public static void CPP_showBanner() {
		me.mHandler.sendEmptyMessage(me.MSG_SHOW_ADS_BANNER);
	}

	public static void CPP_hideBanner() {
		me.mHandler.sendEmptyMessage(me.MSG_HIDE_ADS_BANNER);
	}

	public static void CPP_showMore() {
		me.mHandler.sendEmptyMessage(me.MSG_SHOW_ADS_MORE);
	}

	public static void CPP_exit() {
		me.mHandler.sendEmptyMessage(me.MSG_EXIT);
	}

	public static void CPP_showOfferWall() {
		me.mHandler.sendEmptyMessage(me.MSG_SHOW_OFFERWALL);
	}

	public static void CPP_showInterstitial() {
		me.mHandler.sendEmptyMessage(me.MSG_SHOW_ADS_INTERSTITIAL);
	}

	public static void CPP_showExitDialog() {
		me.mHandler.sendEmptyMessage(me.MSG_SHOW_EXIT_DLG);
	}

	public static void CPP_buyCoin(int coin) {
		Message msg = me.mHandler.obtainMessage(me.MSG_BUY_COIN);
		msg.arg1 = coin;
		me.mHandler.sendMessage(msg);
	}

	/**
	 * Maps 1 to 6 onto three horizontal positions across top then bottom, so 4 gives LEFT|BOTTOM
	 * and 6 gives RIGHT|BOTTOM; any other value leaves mAdGravity unchanged.
	 */
	public static void CPP_resetBannerPosition(int arg){
		switch (arg) {
		case 1:
			me.mAdGravity = Gravity.LEFT | Gravity.TOP;
			break;
		case 2:
			me.mAdGravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
			break;
		case 3:
			me.mAdGravity = Gravity.RIGHT | Gravity.TOP;
			break;
		case 4:
			me.mAdGravity = Gravity.LEFT | Gravity.BOTTOM;
			break;
		case 5:
			me.mAdGravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
			break;
		case 6:
			me.mAdGravity = Gravity.RIGHT | Gravity.BOTTOM;
			break;
		}
		// Sent for every argument, so an unmatched value re-applies the current gravity.
		me.mHandler.sendEmptyMessage(me.MSG_RESET_BANNER_POSITION);
	}

	/**
	 * Both CPP_gotoMarket and CPP_openUrl end in openUrl on the handler thread, which opens the
	 * store details page for MARKETID_PLAY.
	 */
	public static void CPP_gotoMarket() {
		me.mHandler.sendEmptyMessage(me.MSG_APP_GOTO_MARKET);
	}

	 public static void CPP_openUrl() {
	 String url = "";

	 Message msg = me.mHandler.obtainMessage(me.MSG_APP_OPEN_URL);
	 msg.obj = url;
	 me.mHandler.sendMessage(msg);
	 }

	public static void CPP_unlockAllLevel() {
		me.mHandler.sendEmptyMessage(me.MSG_UNLOCK_ALL_LEVEL);
	}

	public void showBanner() {
		_bannerManager.showBanner();
	}

	/**
	 * Any failure, including a ClassCastException when msg.obj is not a String, is caught and
	 * printed so the handler keeps running.
	 */
	public void startBanner(Message msg) {
		try {
			_bannerManager.startBanner(msg.arg1, (String) msg.obj,
					mAdGravity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void refreshBanner() {
		// Always refreshes with the fixed arguments 1 and ForMoneyActivity.ADMOBID_PLAY, not the
		// id given when the banner was started.
		_bannerManager.refreshBanner(1, ForMoneyActivity.ADMOBID_PLAY);
	}

	public void hideBanner() {
		_bannerManager.hideBanner();
	}

	public static String MARKETID_PLAY = "com.egpgardon.marblelegend";

	private FrameLayout mLayout;
	private ForMoneyActivity _bannerManager;
	private InterstitialManager _interstitialManager;

	/* goto google market by specify id */
	private void gotoGoogleMarketById() {
		openUrl();
	}

	public void gotoGoogleMarketByPub(String pub) {
		// %22 is a URL-encoded double quote, so pub "Games" becomes the keyword pub:%22Games%22.
		searchGoogleMarket("pub" + ":" + "%22" + pub + "%22");

	}

	private void searchGoogleMarket(String keyword) {
		// Both branches call openUrl, so the store check does not change the page that opens.
		if (isGoogleMarketInstalled()) {
			openUrl();
		} else {
			openUrl();
		}
	 }
	/* open URL */
	public void openUrl() {
		// Built from MARKETID_PLAY at call time, so assigning that static before the call changes
		// the page opened.
		String url = "https://play.google.com/store/apps/details?id="+MARKETID_PLAY;

		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
		}

		catch (Throwable e) {
			e.printStackTrace();
		}
		 
	}

	/* determine GoogleMarket installed or not */
	private boolean isGoogleMarketInstalled() {
		return checkAppInstalled("com.android.vending");
	}

	/* determine app installed or not */
	private boolean checkAppInstalled(String pkgName) {
		PackageManager pm = getPackageManager();
		boolean installed = false;
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed,
			// which is mapped to false.
			pm.getPackageInfo(pkgName, 0);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	public void showMobileCoreExit() {
	}

	private void showOfferWall() {
	}

	public void showMore() {
		String toastStr;
		// On a cache miss nothing is shown now; the cache request lets a later call find the ad
		// ready.
		if (Chartboost.hasMoreApps("Home Screen")) {
			toastStr = "Loading More Apps From Cache";
			Chartboost.showMoreApps("Home Screen");
		} else {
			toastStr = "More Apps not available in cache";
			Chartboost.cacheMoreApps("Home Screen");
		}

		Log.i(TAG, toastStr);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	public void showExitDialog() {
		// Repeat calls while a dialog exists do nothing; the cancel and dismiss handlers reset the
		// field so the next call builds a fresh dialog.
		if (mExitDlg == null) {
			mExitDlg = new AlertDialog.Builder(this)
					.setTitle("   Exit The Game?  ")
					.setNeutralButton("Exit",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Ends the whole process at once, so finish and the remaining
									// lifecycle callbacks do not run.
									System.exit(0);
								}
							})
					.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									mExitDlg = null;
								}
							}).create();
			mExitDlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface dialog) {
					mExitDlg = null;
				}
			});
			mExitDlg.show();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The listener is added here and removed in onStop, so calls are tracked only while the
		// activity is started.
		Chartboost.onStart(this);
		try {
			createPhoneListener(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		Chartboost.onStop(this);
		try {
			removePhoneListener();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * isPhoneOn is written by the listener and read by onResume; isActivityPaused starts true and
	 * is cleared only by a normal onResume.
	 */
	private OnePhoneStateListener myPhoneListener = null;
	boolean isPhoneOn = false;
	boolean isActivityPaused = true;

	public void createPhoneListener(View v) {
		TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// One listener instance is reused, so the LISTEN_NONE call in removePhoneListener targets
		// the same object that was registered.
		if (myPhoneListener == null) {
			myPhoneListener = new OnePhoneStateListener();

		}
		telephony.listen(myPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	public void removePhoneListener() {
		if (myPhoneListener != null) {
			TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			// LISTEN_NONE stops all events for this listener; it is kept for the next onStart.
			telephony.listen(myPhoneListener, PhoneStateListener.LISTEN_NONE);
		}
	}

	/* pauses the game while a call is ringing or active and resumes it afterwards */
	class OnePhoneStateListener extends PhoneStateListener {

		/**
		 * Ringing and off-hook both mark a call as active and pause; idle clears it and resumes.
		 * The isActivityPaused checks stop a second pause or resume when the lifecycle has already
		 * done it.
		 */
		public void onCallStateChanged(int state, String incomingNumber) {
			switch (state) {
			case TelephonyManager.CALL_STATE_IDLE:
				isPhoneOn = false;
				// Lifecycle methods are called directly here, so they are posted to the UI thread
				// rather than run on the telephony callback thread.
				me.runOnUiThread(new Runnable() {
					public void run() {

						if (me.isActivityPaused) {
							me.onResume();
						}
					}
				});
				break;
			case TelephonyManager.CALL_STATE_RINGING:
				isPhoneOn = true;
				me.runOnUiThread(new Runnable() {
					public void run() {

						if (!me.isActivityPaused) {
							me.onPause();
						}
					}
				});
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
				isPhoneOn = true;
				me.runOnUiThread(new Runnable() {
					public void run() {

						if (!me.isActivityPaused) {
							me.onPause();
						}
					}
				});
				break;
			}
			super.onCallStateChanged(state, incomingNumber);
		}
	};

	@Override
	protected void onDestroy() {
		// The banner manager and Chartboost are released before super.onDestroy tears the activity
		// down.
		if (_bannerManager != null) {
			_bannerManager.onDestroy();
		}
		Chartboost.onDestroy(this);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	    // During a call on speakerphone or a wired headset, onResumeWithGamePaused is used and
	    // isActivityPaused stays true. For example, hanging up then gives CALL_STATE_IDLE, and the
	    // listener calls onResume again, which now takes the normal branch.
	    if (isPhoneOn && (audioManager.isSpeakerphoneOn() || audioManager.isWiredHeadsetOn())) {
	    	super.onResumeWithGamePaused();
	    } else {	
	    	super.onResume();
	        isActivityPaused = false;
	    }
		
		Chartboost.onResume(this);
	    if (_bannerManager != null) {
	    	_bannerManager.onResume();
	    }
	    try {
	        // A failure to take the wake lock is ignored so resuming still completes.
	        enableWakeLock();
	    } catch (Exception e) {
	     
	    }
	}

	@Override
	public void onPause() {
		// Set before anything else so the phone listener sees the paused state even if a later
		// step throws.
		isActivityPaused = true;
		if (_bannerManager != null) {
			_bannerManager.onPause();
		}
		super.onPause();
		Chartboost.onPause(this);
		try {
	        disableWakeLock();
	    } catch (Exception e) {	     
	    }
	}
	
	/**
	 * Holds one lock: enableWakeLock keeps it while it is held, and disableWakeLock releases it.
	 */
	PowerManager.WakeLock mWakeLock;

    void disableWakeLock() {
        try {
            // If no lock was ever created or it is not held, the exception from release is caught
            // and printed.
            mWakeLock.release();
        } catch(Exception e) {
        	e.printStackTrace();
        }
    }

	void enableWakeLock() {
		try {
	    	// The window flag keeps the screen on for this window on top of the wake lock.
	    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	        PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
	        // A new lock is created on a resume unless the last one is still held, as when onResume
	        // runs twice without onPause. ON_AFTER_RELEASE keeps the screen on briefly after release.
	        if (mWakeLock == null || !mWakeLock.isHeld()) {
	        	mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "t");
	        	mWakeLock.acquire();
	        }
	    } catch(Exception e) {
	    	e.printStackTrace();
	    }
	}

	public void onBackPressed() {
		// Chartboost gets the back press first; when it returns true the SDK used it, for example
		// to close an ad, and the activity does not go back.
		if (!Chartboost.onBackPressed()) {
			super.onBackPressed();
		}
	}

	/**
	 * Returns the SIM operator code from TelephonyManager, or null when the service is missing or
	 * the call throws.
	 */
	public static String getSimOperator(final Context ctx) {
		String c = null;
		try {
			TelephonyManager tm = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm != null) {
				c = tm.getSimOperator();
			}
		} catch (Exception e) {
		}
		return c;
	}

	/**
	 * Each link of the chain is null-checked; for example, a US locale gives the three-letter code
	 * USA, and any missing link gives null.
	 */
	public String getLocale(final Context context) {
		if (context != null) {
			if (context.getResources() != null) {
				Configuration conf = context.getResources().getConfiguration();
				if (conf != null) {
					Locale loc = context.getResources().getConfiguration().locale;
					if (loc != null) {
						return loc.getISO3Country();
					}
				}
			}
		}

		return null;
	}

	public void finishMe() {
		finish();
	}
	
	/**
	 * Built with the no-argument Handler constructor while the activity is created, so every case
	 * runs on that thread's looper, which is what lets the static entry points touch views safely.
	 */
	private final Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SHOW_ADS_MORE:
				showMore();
				break;
			case MSG_ADS_START_BANNER:
				startBanner(msg);
				break;
			case MSG_ADS_REFRESH_BANNER:
				refreshBanner();
				break;
			case MSG_SHOW_ADS_BANNER:
				showBanner();
				break;
			case MSG_HIDE_ADS_BANNER:
				hideBanner();
				break;
			case MSG_SHOW_ADS_INTERSTITIAL:
				displayInterstitial();
				break;
			case MSG_SHOW_EXIT_DLG:
				showExitDialog();
				break;
			// The exit and offer wall codes run the same interstitial flow as
			// MSG_SHOW_ADS_INTERSTITIAL.
			case MSG_EXIT:
				displayInterstitial();
				break;
			case MSG_SHOW_OFFERWALL:
				displayInterstitial();
				break;

			case MSG_RESET_BANNER_POSITION:
				// Moves the existing banner to the gravity that CPP_resetBannerPosition stored
				// just before sending this message.
				_bannerManager.resetBannerPosition(mAdGravity);
				break;
			case MSG_APP_GOTO_MARKET:
				gotoGoogleMarketById();
				break;
			case MSG_APP_OPEN_URL:
				openUrl();
				break;
			default:
				break;
			}
		};
	};
	
    private static final String TAG="chartboost";
    /**
     * Shared by sendLevelInfo and sendSubLevelInfo and post-incremented on each call, so together
     * they form one sequence.
     */
    private static int level_no = 1;
    private static int eventLabel = 1;
	public static String CHARTBOOST_ID = "YOUR_CHARTBOOST_APP_ID";

    public static String CHARTBOOST_SIGNATURE = "YOUR_CHARTBOOST_APP_SIGNATURE";

    public static String INMOBI_APP_ID = "YOUR_INMOBI_APP_ID";

    /**
     * Every callback only logs, writing the text null for a null location; the should methods
     * return true, so the SDK may always request and display each ad type.
     */
    private ChartboostDelegate delegate = new ChartboostDelegate() {
            @Override
            public boolean shouldRequestInterstitial(String location) {
                Log.i(TAG, "SHOULD REQUEST INTERSTITIAL '" + (location != null ? location : "null"));
                return true;
            }

            @Override
            public boolean shouldDisplayInterstitial(String location) {
                Log.i(TAG, "SHOULD DISPLAY INTERSTITIAL '" + (location != null ? location : "null"));
                return true;
            }

            @Override
            public void didCacheInterstitial(String location) {
                Log.i(TAG, "DID CACHE INTERSTITIAL '" + (location != null ? location : "null"));
            }

            @Override
            public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
                Log.i(TAG, "DID FAIL TO LOAD INTERSTITIAL '" + (location != null ? location : "null") + " Error: " + error.name());

            }

            @Override
            public void didDismissInterstitial(String location) {
                Log.i(TAG, "DID DISMISS INTERSTITIAL: " + (location != null ? location : "null"));
            }

            @Override
            public void didCloseInterstitial(String location) {
                Log.i(TAG, "DID CLOSE INTERSTITIAL: " + (location != null ? location : "null"));
            }

            @Override
            public void didClickInterstitial(String location) {
                Log.i(TAG, "DID CLICK INTERSTITIAL: " + (location != null ? location : "null"));
            }

            @Override
            public void didDisplayInterstitial(String location) {
                Log.i(TAG, "DID DISPLAY INTERSTITIAL: " + (location != null ? location : "null"));
            }

            @Override
            public boolean shouldRequestMoreApps(String location) {
                Log.i(TAG, "SHOULD REQUEST MORE APPS: " + (location != null ? location : "null"));
                return true;
            }

            @Override
            public boolean shouldDisplayMoreApps(String location) {
                Log.i(TAG, "SHOULD DISPLAY MORE APPS: " + (location != null ? location : "null"));
                return true;
            }

            @Override
            public void didFailToLoadMoreApps(String location, CBError.CBImpressionError error) {
                Log.i(TAG, "DID FAIL TO LOAD MOREAPPS " + (location != null ? location : "null") + " Error: " + error.name());
            }

            @Override
            public void didCacheMoreApps(String location) {
                Log.i(TAG, "DID CACHE MORE APPS: " + (location != null ? location : "null"));
            }

            @Override
            public void didDismissMoreApps(String location) {
                Log.i(TAG, "DID DISMISS MORE APPS " + (location != null ? location : "null"));
            }

            @Override
            public void didCloseMoreApps(String location) {
                Log.i(TAG, "DID CLOSE MORE APPS: " + (location != null ? location : "null"));
            }

            @Override
            public void didClickMoreApps(String location) {
                Log.i(TAG, "DID CLICK MORE APPS: " + (location != null ? location : "null"));
            }

            @Override
            public void didDisplayMoreApps(String location) {
                Log.i(TAG, "DID DISPLAY MORE APPS: " + (location != null ? location : "null"));
            }

            @Override
            public void didFailToRecordClick(String uri, CBError.CBClickError error) {
                Log.i(TAG, "DID FAILED TO RECORD CLICK " + (uri != null ? uri : "null") + ", error: " + error.name());
            }

            @Override
            public boolean shouldDisplayRewardedVideo(String location) {
                Log.i(TAG, String.format("SHOULD DISPLAY REWARDED VIDEO: '%s'", location != null ? location : "null"));
                return true;
            }

            @Override
            public void didCacheRewardedVideo(String location) {
                Log.i(TAG, String.format("DID CACHE REWARDED VIDEO: '%s'", location != null ? location : "null"));
            }

            @Override
            public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
                Log.i(TAG, String.format("DID FAIL TO LOAD REWARDED VIDEO: '%s', Error:  %s", location != null ? location : "null", error.name()));
            }

            @Override
            public void didDismissRewardedVideo(String location) {
                Log.i(TAG, String.format("DID DISMISS REWARDED VIDEO '%s'", location != null ? location : "null"));
            }

            @Override
            public void didCloseRewardedVideo(String location) {
                Log.i(TAG, String.format("DID CLOSE REWARDED VIDEO '%s'", location != null ? location : "null"));
            }

            @Override
            public void didClickRewardedVideo(String location) {
                Log.i(TAG, String.format("DID CLICK REWARDED VIDEO '%s'", location != null ? location : "null"));
            }

            @Override
            public void didCompleteRewardedVideo(String location, int reward) {
                Log.i(TAG, String.format("DID COMPLETE REWARDED VIDEO '%s' FOR REWARD %d", location != null ? location : "null", reward));
            }

            @Override
            public void didDisplayRewardedVideo(String location) {
                Log.i(TAG, String.format("DID DISPLAY REWARDED VIDEO '%s' FOR REWARD", location));
            }

            @Override
            public void willDisplayVideo(String location) {
                Log.i(TAG, String.format("WILL DISPLAY VIDEO '%s", location));
            }
        };
	
	/* shows a cached rewarded video, otherwise a cached interstitial, caching whatever is missing */
	public void showChartboostInterstitial(){
		
		// A cached rewarded video takes priority; on a miss it is requested, and in the same call
		// a cached interstitial is shown or one is requested for next time.
		String toastStr;
        if (Chartboost.hasRewardedVideo("Main Menu")){
            toastStr = "---------------a-----------------Loading RewardedVideo From Cache";
            Chartboost.showRewardedVideo("Main Menu");
            Log.i(TAG, toastStr);
        } else {
            toastStr = "---------------a-----------------RewardedVideo not available in Cache";   
            Chartboost.cacheRewardedVideo("Main Menu");
            Log.i(TAG, toastStr);
            
            if (Chartboost.hasInterstitial("Home Screen")){
            	toastStr = "---------------a-----------------Loading Interstitial From Cache";
            	Chartboost.showInterstitial("Home Screen");
            	Log.i(TAG, toastStr);
            }else{
            	toastStr = "---------------a-----------------Interstitial not available in Cache";
            	Chartboost.cacheInterstitial("Home Screen");
            	Log.i(TAG, toastStr);
            }
        }
	}

	public void onLoadButtonClick(View view) {
		String toastStr;
        // On a cache miss a short toast appears, and showInterstitial is still called for the same
        // location.
        if (Chartboost.hasInterstitial("Leaderboard")){
            toastStr = "Loading Interstitial From Cache";
            Log.i(TAG, toastStr);
           Chartboost.showInterstitial("Leaderboard");
        } else {
            toastStr = "Interstitial not available in Cache";
            Toast.makeText(getApplicationContext(), "Has Interstitial: false", Toast.LENGTH_SHORT).show();
            Log.i(TAG, toastStr);
            Chartboost.showInterstitial("Leaderboard");
        }


    }

    public void onMoreButtonClick(View view) {
        String toastStr;
        // Same flow as onLoadButtonClick, but for more apps at Game Screen: a miss shows a toast
        // and still calls showMoreApps.
        if (Chartboost.hasMoreApps("Game Screen")){
            toastStr = "Loading More Apps From Cache";
            Log.i(TAG, toastStr);
            Chartboost.showMoreApps("Game Screen");
        } else {
            toastStr = "More Apps not available in cache";
            Toast.makeText(getApplicationContext(), "Has More apps: false", Toast.LENGTH_SHORT).show();

            Log.i(TAG, toastStr);
            Chartboost.showMoreApps("Game Screen");
        }
    }

    /**
     * Fills the Leaderboard cache that onLoadButtonClick checks.
     */
    public void onPreloadClick(View v){
        Log.i(TAG, "Preloading Interstitial Ad");
        Chartboost.cacheInterstitial("Leaderboard");
    }

    public void onPreloadMoreAppsClick(View v){
        Log.i(TAG, "Preloading More apps Ad");
        Chartboost.cacheMoreApps("Game Screen");
    }
    public void onLoadVideoClick(View view) {
        String toastStr;
        // Same flow for a rewarded video at Achievements, which onPreloadVideoClick caches.
        if (Chartboost.hasRewardedVideo("Achievements")){
            toastStr = "Loading Rewarded Interstitial From Cache";
            Log.i(TAG, toastStr);
            Chartboost.showRewardedVideo("Achievements");
        } else {
            toastStr = "Rewarded Interstitial not available in cache";
            Toast.makeText(getApplicationContext(), "Has Rewarded Video: false", Toast.LENGTH_SHORT).show();

            Log.i(TAG, toastStr);
            Chartboost.showRewardedVideo("Achievements");
        }
    }

    public void onPreloadVideoClick(View v){
        Log.i(TAG, "Preloading Rewarded Interstitial Ad");
        Chartboost.cacheRewardedVideo("Achievements");
    }

	public void sendLevelInfo(View v){
        Log.i(TAG, "Sending Main Level Information");
        // With both counters at 1, the first call sends label 1 for level 1 and leaves both
        // counters at 2.
        String label = Integer.toString(eventLabel++);
        CBAnalytics.trackLevelInfo(label, CBAnalytics.CBLevelType.HIGHEST_LEVEL_REACHED, level_no++, label);
    }

	public void sendSubLevelInfo(View v){
        Log.i(TAG, "Sending Sub Level Information");
        String label = Integer.toString(eventLabel++);
        // Continuing from that state, this sends label 2 with level 2 and sublevel 3, then both
        // counters become 3.
        int level = level_no++;
        CBAnalytics.trackLevelInfo(label, CBAnalytics.CBLevelType.HIGHEST_LEVEL_REACHED, level, level + 1, label);
    }

	public void onPreloadInPlayButtonClick(View view) {
       Log.i(TAG, "Preloading InPlay");
       // Requests an InPlay ad for the Game Over location; no method here reads that cache.
       CBInPlay.cacheInPlay("Game Over");
   }

}
