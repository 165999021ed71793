/*
 * Drives the banner calls the game makes through TopActivity's static CPP_ methods and checks the
 * AdView that ForMoneyActivity adds to the content frame. Each loadAd of the AdView stub logs one
 * "AdView" line, so counting those lines counts loads. The CPP_ calls are followed by idling the
 * main looper, which runs whatever they posted before any assertion. The second test builds
 * ForMoneyActivity directly over a bare FrameLayout to check that switching ad units keeps a
 * single banner view.
 */
package com.garvitro.aircarftgame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game's banner calls reach the AdMob banner of ForMoneyActivity. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

	@Test
	public void bannerStartsRefreshesHidesShowsAndMoves() {
		TopActivity activity = Robolectric.buildActivity(TopActivity.class).setup().get();
		FrameLayout content = activity.findViewById(android.R.id.content);

		// After setup the content frame holds the game's layout at index 0, so a second child
		// means the banner was added, by default at top centre.
		TopActivity.CPP_startBanner();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, content.getChildCount());
		AdView banner = (AdView) content.getChildAt(1);
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, gravityOf(banner));
		assertEquals(1, Logs.of("AdView").size());

		TopActivity.CPP_refreshBanner();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, Logs.of("AdView").size());

		// While hidden, a refresh is expected not to load: the count stays at 2, and the view is
		// INVISIBLE rather than GONE.
		TopActivity.CPP_hideBanner();
		TopActivity.CPP_refreshBanner();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, banner.getVisibility());
		assertEquals(2, Logs.of("AdView").size());

		// Showing again is expected to load once more, bringing the count to 3.
		TopActivity.CPP_showBanner();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(3, Logs.of("AdView").size());

		// Position 6 gives bottom right; position 7 is expected to leave that gravity unchanged.
		TopActivity.CPP_resetBannerPosition(6);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Gravity.RIGHT | Gravity.BOTTOM, gravityOf(banner));
		TopActivity.CPP_resetBannerPosition(7);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Gravity.RIGHT | Gravity.BOTTOM, gravityOf(banner));
		// A second start must reuse the banner, so the frame still has exactly two children.
		TopActivity.CPP_startBanner();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, content.getChildCount());
	}

	@Test
	public void anotherUnitReplacesTheBannerAndAdmobFirstBringsTheGameUnitBack() {
		// The Activity is built but not set up, only to supply a Context; the third constructor
		// argument is null here.
		FrameLayout layout = new FrameLayout(Robolectric.buildActivity(Activity.class).get());
		ForMoneyActivity banners = new ForMoneyActivity(layout.getContext(), layout, null);
		banners.startBanner(1, ForMoneyActivity.ADMOBID_PLAY, Gravity.TOP);
		// Refreshing with another unit id and then with ADMOBID_PLAY must each replace the banner
		// in place, so the layout never holds more than one child.
		banners.refreshBanner(0, "ca-app-pub-1/2");
		assertEquals(1, layout.getChildCount());
		banners.refreshBanner(1, ForMoneyActivity.ADMOBID_PLAY);
		assertEquals(1, layout.getChildCount());
		String play = "loadAd " + ForMoneyActivity.ADMOBID_PLAY;
		// Three loads in order: the game unit at start, the other unit, then the game unit again.
		assertEquals(Arrays.asList(play, "loadAd ca-app-pub-1/2", play), Logs.of("AdView"));
	}

	/**
	 * Reads the gravity from the FrameLayout.LayoutParams the banner was added with; the cast
	 * throws ClassCastException if the view carries other params.
	 */
	private static int gravityOf(View view) {
		return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
	}
}
