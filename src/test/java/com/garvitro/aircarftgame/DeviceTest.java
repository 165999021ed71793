/*
 * Covers TopActivity's device-facing behaviour under Robolectric: the exit dialog, Play Store
 * intents, pausing for phone calls, keeping the screen awake, and the SIM, locale, system UI and
 * finish helpers. The controller is kept so tests can drive lifecycle steps such as pause and stop
 * after setup. The static CPP_ calls are followed by idling the main looper so the work they post
 * has run before the checks.
 */
package com.garvitro.aircarftgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

/** Exit dialog, store page, phone calls, screen kept on, device helpers. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

	private ActivityController<TopActivity> controller;
	private TopActivity activity;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(TopActivity.class).setup();
		activity = controller.get();
	}

	@Test
	public void exitDialogDoesNotStackAndIsBuiltAnewAfterCancelOrDismiss() {
		// Two calls in a row must show only one dialog. The title is trimmed before comparison,
		// and the neutral button is the one labelled Exit.
		TopActivity.CPP_showExitDialog();
		TopActivity.CPP_showExitDialog();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit The Game?", shadowOf(first).getTitle().toString().trim());
		assertEquals("Exit", first.getButton(DialogInterface.BUTTON_NEUTRAL).getText());

		// Cancelling with the negative button closes the dialog. The next call must then build a
		// new one rather than reshow the old one, and the same must hold after dismiss().
		first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(first.isShowing());
		TopActivity.CPP_showExitDialog();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(first, second);

		second.dismiss();
		TopActivity.CPP_showExitDialog();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotSame(second, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void storeCallsOpenTheGamePageAndOnlyLogWithoutAViewer() {
		// CPP_gotoMarket, CPP_openUrl and gotoGoogleMarketByPub, even given a publisher name, are
		// each expected to start one ACTION_VIEW intent for the same store page.
		TopActivity.CPP_gotoMarket();
		TopActivity.CPP_openUrl();
		shadowOf(Looper.getMainLooper()).idle();
		activity.gotoGoogleMarketByPub("publisher");
		Uri page = Uri.parse("https://play.google.com/store/apps/details?id=com.egpgardon.marblelegend");
		for (int i = 0; i < 3; i++) {
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(page, intent.getData());
		}

		// With checkActivities(true), Robolectric makes startActivity throw when nothing resolves
		// the intent, as on a device with no viewer. openUrl must then start nothing and must not
		// let the exception escape, since the test carries on.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity.openUrl();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void callsPauseTheGameUntilIdleAndTheListenerGoesWithStop() {
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// Setting the call state on the shadow notifies the listener TopActivity registered:
		// ringing and off-hook must set isActivityPaused, and idle must clear it.
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertTrue(activity.isActivityPaused);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertFalse(activity.isActivityPaused);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertTrue(activity.isActivityPaused);

		((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(true);
		activity.onResume();
		assertTrue(activity.isActivityPaused);
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertFalse(activity.isActivityPaused);

		// After pause and stop, the listener is expected to be gone, so an idle state no longer
		// clears the flag and it stays true.
		controller.pause().stop();
		shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(activity.isActivityPaused);
	}

	@Test
	public void resumeKeepsTheScreenOnUntilPause() {
		// Setup ran onResume, which is expected to set FLAG_KEEP_SCREEN_ON and hold a wake lock.
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		// Resuming a second time and pausing once must leave no lock held, neither the first one
		// nor the latest created, so an extra onResume leaks no lock.
		activity.onResume();
		controller.pause();
		assertFalse(lock.isHeld());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void deviceHelpersReadSimAndLocaleHideTheSystemUiAndFinish() {
		// getSimOperator is expected to return the operator string from the TelephonyManager
		// unchanged.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("31026");
		assertEquals("31026", TopActivity.getSimOperator(activity));
		// With the fr-rFR qualifier, getLocale is expected to give the three-letter code FRA.
		RuntimeEnvironment.setQualifiers("fr-rFR");
		assertEquals("FRA", activity.getLocale(RuntimeEnvironment.getApplication()));

		// A null activity must be ignored without throwing. With the real one, the decor view must
		// gain SYSTEM_UI_FLAG_FULLSCREEN among its flags.
		TopActivity.hideSystemUI(null);
		TopActivity.hideSystemUI(activity);
		assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility()
				& View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
		activity.finishMe();
		assertTrue(activity.isFinishing());
	}
}
