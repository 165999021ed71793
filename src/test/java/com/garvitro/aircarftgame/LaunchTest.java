/*
 * Resolves the launcher intent from the manifest and starts whatever class it names, so the test
 * fails if the launcher entry points anywhere but TopActivity. After setup it checks the view tree
 * the Cocos2dxActivity stub builds and the ad requests made during launch.
 */
package com.garvitro.aircarftgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher entry of the manifest starts TopActivity with the game view and its ads. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherEntryStartsTheGameAndCachesItsAds() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.garvitro.aircarftgame");
		// asSubclass throws ClassCastException if the entry names a class that is not an Activity.
		// If the package has no launcher entry, launch is null and this line fails first.
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();

		assertTrue(activity instanceof TopActivity);
		// The content frame's first child is the FrameLayout from Cocos2dxActivity.onCreate, whose
		// first child is the game view.
		ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		View game = content.getChildAt(0);
		Log.i("LaunchTest", "content view holds " + game);
		assertTrue(game instanceof Cocos2dxGLSurfaceView);
		// The whole chartboost log is compared, should-request lines included. Interstitial and
		// more apps go through shouldRequest first, while the rewarded video cache in the stub has
		// no such check. A single onAdLoaded means one AdMob interstitial loaded during launch.
		assertEquals("[SHOULD REQUEST INTERSTITIAL 'Home Screen, DID CACHE INTERSTITIAL 'Home Screen, "
				+ "DID CACHE REWARDED VIDEO: 'Main Menu', SHOULD REQUEST MORE APPS: Home Screen, "
				+ "DID CACHE MORE APPS: Home Screen]", Logs.of("chartboost").toString());
		assertEquals("[admob interstitial onAdLoaded]", Logs.of("InterstitialManager").toString());
	}
}
