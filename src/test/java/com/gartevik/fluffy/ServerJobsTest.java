/*
 * Checks the game's exchanges with the recording server. These are the config answer to the launch
 * event request, the upgrade and forced-update dialogs that answer can bring up, crash reports
 * from the uncaught-exception handler, and the install-referrer report. Each test sets
 * server.config before launch and waits for the background tasks. It then reads the parsed
 * settings, the dialog shown or server.received.
 */
package com.gartevik.fluffy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.gartevik.fluffy.manager.AdConfig;
import com.gartevik.fluffy.manager.UpdateState;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class ServerJobsTest extends GameTestBase {

	private static final String MARKET = "market://details?id=com.gartevik.fluffy";

	@Test
	public void theConfigAnswerSetsAdsAndGiftiz() throws Exception {
		// The answer is read as &-joined key=value pairs; with no version field, no dialog is
		// expected.
		server.config = "ad_type=custom&hide_ad=1&square_ad=1&show_giftize=1";
		launch();
		waitForTasks();

		assertEquals("custom", AdConfig.getInstance().adType);
		assertTrue(AdConfig.getInstance().hideAd);
		assertTrue(AdConfig.getInstance().squareAd);
		assertTrue(prefs().getBoolean("giftiz", false));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aMalformedAnswerChangesNothing() throws Exception {
		// A pair without = leaves every setting at the defaults resetConfig set, yet the event
		// request still goes out.
		server.config = "hide_ad";
		launch();
		waitForTasks();

		assertTrue(server.received.get(0).startsWith("/ios/event.php"));
		assertEquals("admob", AdConfig.getInstance().adType);
		assertFalse(AdConfig.getInstance().hideAd);
	}

	@Test
	public void aNewerVersionOffersTheUpgradeInTheMarket() throws Exception {
		// The app reports version=1, so version=2 offers an upgrade that No declines;
		// showUpgradeDialog is then called directly to try Yes.
		server.config = "version=2";
		launchToMenu();
		waitForTasks();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("There is a new update availible for Fluffy! Do you want to upgrade?", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		frames(100);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		activity.showUpgradeDialog();
		frames(0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		frames(100);
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(MARKET, market.getDataString());
	}

	@Test
	public void aForcedUpdateSendsToTheMarket() throws Exception {
		// force_update=1 sets UpdateState and shows a different dialog, whose Yes opens the market
		// page.
		server.config = "force_update=1&version=3";
		launchToMenu();
		waitForTasks();
		assertTrue(UpdateState.getInstance().forceUpdate);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("New Update of Fluffy is availlible, please download it to proceed", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		frames(100);
		assertEquals(MARKET, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void anUncaughtExceptionIsReportedAndHandedOn() throws Exception {
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		// Installed before launch so that the CrashReporter set up at launch has this recorder to
		// hand the exception on to; finally puts the original handler back.
		AtomicReference<Throwable> handedOn = new AtomicReference<Throwable>();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.set(e));
		try {
			launch();
			waitForTasks();
			Thread failing = new Thread(() -> {
				throw new IllegalStateException("fluff overflow");
			});
			failing.start();
			// join also waits for the uncaught handler, so the report must already be at index 1,
			// after the launch event.
			failing.join(10000);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}

		assertEquals("fluff overflow", handedOn.get().getMessage());
		String report = server.received.get(1);
		assertTrue(report, report.startsWith("/ios/error_reporter.php?null filename="));
		// The trace is form-encoded: the colon becomes %3A and each space becomes +.
		assertTrue(report.contains("stacktrace=java.lang.IllegalStateException%3A+fluff+overflow"));
		assertTrue(report.contains("&model=robolectric&version=1"));
	}

	@Test
	public void theInstallReferrerIsSent() throws Exception {
		// Nothing is launched, so the referrer report is the only request; frames(0) delivers the
		// broadcast, and = and & arrive encoded as %3D and %26.
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=ads&x=1"));
		frames(0);
		waitForTasks();

		assertEquals("/ios/referer_api.php?ref=utm_source%3Dads%26x%3D1&app_id=YOUR_APP_ID ", server.received.get(0));
	}
}
