/*
 * Drives FluffyFriendsActivity under Robolectric and checks what it does around the game. It
 * covers the layout and the preferences read at launch, the lifecycle calls passed to the screen
 * and the Giftiz SDK, and where ads are placed in each ad mode. It also covers the quit dialog on
 * Back and the Giftiz toasts and sound. Each test launches a fresh activity through GameTestBase
 * and advances the main looper's clock with frames(), because render passes, dialogs and toast
 * timeouts run only when their time comes due.
 */
package com.gartevik.fluffy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartevik.fluffy.classic.MenuScreen;
import com.gartevik.fluffy.manager.AdConfig;
import com.purplebrain.giftiz.sdk.SdkLifecycle;
import com.purplebrain.giftiz.sdk.ui.SoundPlayer;
import com.purplebrain.giftiz.sdk.ui.ToastHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class FluffyFriendsActivityTest extends GameTestBase {

	@Test
	public void launchBuildsTheLayoutAndReadsPreferences() throws Exception {
		// Written before launch because the activity reads SOUND and giftiz while it is created.
		prefs().edit().putBoolean("SOUND", false).putBoolean("giftiz", true).commit();
		launch();

		// The root layout holds the game view at index 0, then the ad view, the web view for
		// custom ads and the Giftiz button, in that order.
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(4, layout.getChildCount());
		assertSame(activity.adView, layout.getChildAt(1));
		assertSame(activity.webView, layout.getChildAt(2));
		assertSame(activity.giftizButton, layout.getChildAt(3));
		assertFalse(ScreenScale.soundEnabled);
		assertArrayEquals(new int[] { 320, 480 }, ScreenScale.currentResolution);
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter);
		// The server log is read only after waitForTasks has let the background tasks started at
		// launch finish.
		waitForTasks();
		assertTrue(server.received.get(0), server.received.get(0).contains("/ios/event.php?app_id=YOUR_APP_ID&udid="));
		assertTrue(server.received.get(0).endsWith("&version=1 "));

		// 1600 ms of frames gets past the intro, and the button then shows because giftiz was set.
		frames(1600);
		assertEquals(View.VISIBLE, activity.giftizButton.getVisibility());
	}

	@Test
	public void pauseAndResumeReachTheScreen() {
		launchToMenu();
		MenuScreen menu = (MenuScreen) activity.gameListener.screen;

		// The real Activity lifecycle must reach both the menu screen's paused flag and
		// SdkLifecycle.
		controller.pause();
		assertTrue(menu.paused);
		assertFalse(SdkLifecycle.resumed);
		controller.resume();
		assertFalse(menu.paused);
		assertTrue(SdkLifecycle.resumed);
	}

	@Test
	public void adsAreShownWhereAskedAndHidden() {
		launch();
		// Mode 1 aligns the ad to the top and mode 2 to the bottom right; frames(0) runs the
		// main-looper work already due before the layout rules are read.
		activity.setAdMode(1);
		activity.setAdsVisible(true);
		frames(0);
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
		assertNotNull(activity.adView.request);
		int[] rules = ((RelativeLayout.LayoutParams) activity.adView.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);

		activity.setAdMode(2);
		activity.setAdsVisible(true);
		frames(0);
		rules = ((RelativeLayout.LayoutParams) activity.adView.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);

		activity.setAdsVisible(false);
		frames(0);
		assertEquals(View.GONE, activity.adView.getVisibility());
		assertNull(activity.adView.request);

		// With the ad type set to custom, the web view shows the cross-ads page instead of the ad
		// view, and mode 0 aligns it to the bottom.
		AdConfig.getInstance().adType = "custom";
		activity.setAdMode(0);
		activity.setAdsVisible(true);
		frames(0);
		assertEquals(View.VISIBLE, activity.webView.getVisibility());
		assertEquals(View.GONE, activity.adView.getVisibility());
		assertEquals("http://gamestudio.example/ios/cross_ads.php?app_id=20", shadowOf(activity.webView).getLastLoadedUrl());
		rules = ((RelativeLayout.LayoutParams) activity.webView.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
	}

	@Test
	public void backAsksBeforeQuittingAndYesFreesEverything() {
		launchToMenu();
		// The first Back is answered No, which only closes the dialog; the second is answered Yes,
		// which must free the atlas and fluff regions, stop the music and finish the activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to Quit the game now?", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		frames(0);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		frames(0);
		assertTrue(activity.gameListener.gameState.fluffRegions.isEmpty());
		assertNull(activity.gameListener.gameState.atlas);
		assertFalse(activity.gameListener.backgroundMusic.isPlaying());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void giftizToastsShowOneAtATimeAndGoAway() {
		launch();
		// ToastHelper keeps this flag across tests, so it is cleared before and after.
		ToastHelper.resetWelcomeShown();
		ToastHelper.showWelcomeToast(activity, "Ann");
		assertTrue(ToastHelper.isWelcomeShown());
		TextView text = (TextView) activity.findViewById(R.id.gdk_toast_text);
		assertEquals("Welcome Ann !", text.getText().toString());

		// The purchase toast waits for the welcome toast: the welcome text is still up at 1000 ms,
		// the purchase text has replaced it by 5000 ms, and no toast view is left by 10000 ms.
		ToastHelper.showPurchaseToast(activity);
		frames(1000);
		assertEquals("Welcome Ann !", ((TextView) activity.findViewById(R.id.gdk_toast_text)).getText().toString());
		frames(4000);
		assertEquals(activity.getString(R.string.gdk_in_app_purchase),
				((TextView) activity.findViewById(R.id.gdk_toast_text)).getText().toString());
		frames(5000);
		assertNull(activity.findViewById(R.id.gdk_toast));
		ToastHelper.resetWelcomeShown();
		assertFalse(ToastHelper.isWelcomeShown());
	}

	@Test
	public void giftizSoundIsLoadedOnceAndPlayed() {
		launch();
		SoundPlayer.playSound(activity);
		// A new SoundPlayer only gives field() an object to read from; the asserts rely on soundId
		// and soundPool being the same for every instance.
		Object soundId = field(new SoundPlayer(), "soundId");
		SoundPool pool = (SoundPool) field(new SoundPlayer(), "soundPool");
		// Reports the sound as loaded; the second play must reuse the same id, and the pool
		// records two playbacks in all.
		shadowOf(pool).notifyResourceLoaded(R.raw.gdk_plip, true);
		SoundPlayer.playSound(activity);
		assertEquals(soundId, field(new SoundPlayer(), "soundId"));
		assertEquals(2, shadowOf(pool).getResourcePlaybacks(R.raw.gdk_plip).size());
	}
}
