/*
 * Checks how TopActivity's Chartboost calls and button handlers drive the Chartboost stub, reading
 * outcomes from the "DID ..." lines its delegate logs under the "chartboost" tag. Launch already
 * caches the Home Screen ads, so a show at that location succeeds at once while the button
 * locations start out empty. Each test builds a fresh activity and clears ShadowLog before acting,
 * and level analytics are read back from the CBAnalytics stub's log.
 */
package com.garvitro.aircarftgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** More apps, Back, the Chartboost buttons and level analytics. */
@RunWith(RobolectricTestRunner.class)
public class ChartboostTest {

	private TopActivity activity;

	@Before
	public void launch() {
		// Clearing after setup drops the cache lines logged during launch, so each test compares
		// only its own lines.
		activity = Robolectric.buildActivity(TopActivity.class).setup().get();
		ShadowLog.clear();
	}

	@Test
	public void moreAppsShowsTheCachedOnesElseCachesThem() {
		// The first call displays the more apps ad cached at launch, and the stub drops it from
		// its cache. The second finds nothing cached and is expected to cache one instead, with no
		// failure logged.
		TopActivity.CPP_showMore();
		TopActivity.CPP_showMore();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Arrays.asList("DID DISPLAY MORE APPS: Home Screen", "DID CACHE MORE APPS: Home Screen"),
				Logs.chartboostResults());
	}

	@Test
	public void backDismissesTheChartboostAdOnScreenElseFinishes() {
		// With a more apps ad on screen, the first Back goes to Chartboost, which dismisses and
		// closes it while the activity keeps running. The second Back finds nothing on screen and
		// must finish the activity.
		TopActivity.CPP_showMore();
		shadowOf(Looper.getMainLooper()).idle();
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		assertEquals(Arrays.asList("DID DISPLAY MORE APPS: Home Screen", "DID DISMISS MORE APPS Home Screen",
				"DID CLOSE MORE APPS: Home Screen"), Logs.chartboostResults());

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void buttonsShowWhatIsPreloadedAndToastWhatIsNot() {
		// Only Home Screen ads are cached at launch. So the first press for Leaderboard, Game
		// Screen or Achievements fails with NO_AD_FOUND, the preload button caches that location,
		// and the second press displays it.
		activity.onLoadButtonClick(null);
		activity.onPreloadClick(null);
		activity.onLoadButtonClick(null);
		activity.onMoreButtonClick(null);
		activity.onPreloadMoreAppsClick(null);
		activity.onMoreButtonClick(null);
		activity.onLoadVideoClick(null);
		activity.onPreloadVideoClick(null);
		activity.onLoadVideoClick(null);
		activity.onPreloadInPlayButtonClick(null);

		assertEquals(Arrays.asList(
				"DID FAIL TO LOAD INTERSTITIAL 'Leaderboard Error: NO_AD_FOUND",
				"DID CACHE INTERSTITIAL 'Leaderboard",
				"DID DISPLAY INTERSTITIAL: Leaderboard",
				"DID FAIL TO LOAD MOREAPPS Game Screen Error: NO_AD_FOUND",
				"DID CACHE MORE APPS: Game Screen",
				"DID DISPLAY MORE APPS: Game Screen",
				"DID FAIL TO LOAD REWARDED VIDEO: 'Achievements', Error:  NO_AD_FOUND",
				"DID CACHE REWARDED VIDEO: 'Achievements'",
				"DID DISPLAY REWARDED VIDEO 'Achievements' FOR REWARD"), Logs.chartboostResults());
		// Three toasts are expected, the latest reporting no rewarded video. The stub removed the
		// video from its cache when it was displayed. The in-play preload only reaches the
		// CBInPlay stub's log.
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals("Has Rewarded Video: false", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("cacheInPlay Game Over"), Logs.of("CBInPlay"));
	}

	@Test
	public void levelInfoSharesItsCountersWithSubLevelInfo() {
		// The starting level depends on the activity's counters, so the test reads it back. For
		// example, if it is 3, the lines must be "3 HIGHEST_LEVEL_REACHED 3 3" and "4
		// HIGHEST_LEVEL_REACHED 4.5 4". The sub-level call advances the shared counter and reports
		// the next value as its sub-level.
		activity.sendLevelInfo(null);
		activity.sendSubLevelInfo(null);

		List<String> tracked = Logs.of("CBAnalytics");
		// The stub logs the event label first, so the first space-separated token is the level
		// used as that label.
		int level = Integer.parseInt(tracked.get(0).split(" ")[0]);
		assertEquals(Arrays.asList(
				level + " HIGHEST_LEVEL_REACHED " + level + " " + level,
				(level + 1) + " HIGHEST_LEVEL_REACHED " + (level + 1) + "." + (level + 2) + " " + (level + 1)),
				tracked);
	}
}
