/*
 * Checks which ad each interstitial call of the game shows. The AdMob side is read from the
 * "InterstitialManager" log, and Chartboost's from its "DID ..." lines. The InterstitialAd stub
 * loads on the main looper and opens and closes at once when shown, so whether the looper is idled
 * between calls decides whether the next AdMob ad is ready. Each test clears the launch log before
 * acting.
 */
package com.garvitro.aircarftgame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The game's interstitial calls show the AdMob interstitial, or Chartboost's instead. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

	@Test
	public void interstitialOfferWallAndExitShowTheLoadedAdmobAdAndLoadTheNext() {
		Robolectric.buildActivity(TopActivity.class).setup();
		ShadowLog.clear();
		// Idling after each call lets the reload after each close finish. All three calls
		// therefore find a loaded ad: three opens, three closes and three loads, ending with a
		// load, and Chartboost is never used.
		TopActivity.CPP_showInterstitial();
		shadowOf(Looper.getMainLooper()).idle();
		TopActivity.CPP_showOfferWall();
		shadowOf(Looper.getMainLooper()).idle();
		TopActivity.CPP_exit();
		shadowOf(Looper.getMainLooper()).idle();

		List<String> admob = Logs.of("InterstitialManager");
		assertEquals(3, Collections.frequency(admob, "onAdOpened"));
		assertEquals(3, Collections.frequency(admob, "admob interstitial onAdClosed"));
		assertEquals(3, Collections.frequency(admob, "admob interstitial onAdLoaded"));
		assertEquals("admob interstitial onAdLoaded", admob.get(admob.size() - 1));
		assertEquals(Collections.emptyList(), Logs.chartboostResults());
	}

	@Test
	public void beforeTheNextAdmobAdLoadsChartboostShowsVideoElseInterstitialElseCachesThem() {
		Robolectric.buildActivity(TopActivity.class).setup();
		ShadowLog.clear();
		// No idle runs between these calls, so only the first shows the AdMob ad and the other
		// four fall to Chartboost. Call 2 shows the Main Menu video cached at launch. Call 3 finds
		// no video, caches one and shows the Home Screen interstitial. Call 4 shows the new video.
		// Call 5 caches a video and, with no interstitial left, caches one too.
		for (int i = 0; i < 5; i++) {
			TopActivity.CPP_showInterstitial();
		}
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, Collections.frequency(Logs.of("InterstitialManager"), "onAdOpened"));
		assertEquals(Arrays.asList(
				"DID DISPLAY REWARDED VIDEO 'Main Menu' FOR REWARD",
				"DID CACHE REWARDED VIDEO: 'Main Menu'",
				"DID DISPLAY INTERSTITIAL: Home Screen",
				"DID DISPLAY REWARDED VIDEO 'Main Menu' FOR REWARD",
				"DID CACHE REWARDED VIDEO: 'Main Menu'",
				"DID CACHE INTERSTITIAL 'Home Screen"), Logs.chartboostResults());
	}
}
