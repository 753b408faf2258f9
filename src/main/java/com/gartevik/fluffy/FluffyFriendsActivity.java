/*
 * Hosts the libgdx game in a full-screen landscape activity and stacks three hidden overlays on it
 * in one RelativeLayout: an AdMob banner, a WebView for custom banners and a Giftiz button. The
 * game reaches the activity through AdStateListener and public methods that never touch views
 * directly; they post integer codes to an ActivityHandler, which does the view work, or queue
 * Runnables on the UI thread. onCreate also registers the activity with the AdConfig and
 * UpdateState singletons, installs the crash reporter, starts a remote config fetch and restores
 * the sound and Giftiz preferences.
 */
package com.gartevik.fluffy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.ads.AdView;
import com.purplebrain.giftiz.sdk.GiftizButtonView;
import com.purplebrain.giftiz.sdk.SdkLifecycle;
import com.gartevik.fluffy.manager.AdConfig;
import com.gartevik.fluffy.manager.ConfigFetchTask;
import com.gartevik.fluffy.manager.UpdateState;

public class FluffyFriendsActivity extends AndroidApplication implements
		AdStateListener {

	private boolean giftizEnabled = false;

	/**
	 * The package versionCode, or 1 when the package lookup fails.
	 */
	public int versionCode;
	public AdView adView;

	public WebView webView;
	public AlertDialog.Builder dialogBuilder;

	/**
	 * These codes must match the case labels in ActivityHandler.handleMessage; codes 5, 6 and 7
	 * set adMode to 1, 0 and 2.
	 */
	private final int msgShowAds = 1;
	private final int msgHideAds = 0;
	private final int msgUpdate = 2;
	private final int msgUpgrade = 3;
	private final int msgQuit = 4;
	private final int msgAdModeTop = 5;
	private final int msgAdModeBottom = 6;
	private final int msgAdModeBottomRight = 7;

	/**
	 * Banner placement, written only by ActivityHandler and read by its show code: 0 bottom
	 * centre, 1 top, 2 bottom right.
	 */
	int adMode = 0;

	// Analytics Tracker
	private com.google.android.apps.analytics.GoogleAnalyticsTracker analytics = null;

	GameWrapper gameListener;

	/**
	 * Created in a field initializer, so it exists before any method can post a code to it.
	 */
	protected Handler handler = new ActivityHandler(this);

	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdConfig.getInstance().activity = this;

		int appVersion = 1;
		try {
			appVersion = this.getPackageManager().getPackageInfo(
					getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {

		}
		versionCode = appVersion;

		UpdateState.getInstance().activity = this;
		UpdateState.getInstance().currentVersion = appVersion;

		// Replaces the process default handler; CrashReporter keeps the previous one but skips an
		// earlier CrashReporter, so recreating the activity does not stack reporters.
		Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(
				"/sdcard/kikilog",
				"http://gamestudio.example/ios/error_reporter.php", appVersion));

		dialogBuilder = new AlertDialog.Builder(this);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// Fills ScreenScale's static scales from the display size; ActivityHandler later reads
		// ScreenScale.scaleY when it places the banner.
		ScreenScale.chooseResolution(FluffyFriendsActivity.this);

		String android_id = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);
		String model = android.os.Build.MODEL;
		System.out.println(model);

		// Passes the device id, model and version as string arguments to the asynchronous config
		// fetch.
		new ConfigFetchTask().execute(android_id, model,
				Integer.toString(appVersion));

		analytics = com.google.android.apps.analytics.GoogleAnalyticsTracker.getInstance();

		// Start the tracker
		analytics.startNewSession("YOUR_ANALYTICS_ID", FluffyFriendsActivity.this);

		// Android requires window features to be requested before setContentView, which comes
		// below.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		// Children are drawn in the order they are added, so the banner, the WebView and the
		// Giftiz button sit over the game view.
		RelativeLayout rl = new RelativeLayout(FluffyFriendsActivity.this);
		gameListener = new GameWrapper(FluffyFriendsActivity.this, analytics);
		rl.addView(initializeForView(gameListener, false));

		this.adView = new AdView(FluffyFriendsActivity.this, com.google.ads.AdSize.BANNER,
				"YOUR_ADMOB_PUBLISHER_ID");
		RelativeLayout.LayoutParams adsLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adsLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adsLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// These starting params are replaced by ActivityHandler each time ads are shown.
		rl.addView(adView, adsLayoutParams);

		webView = new WebView(FluffyFriendsActivity.this);
		webView.getSettings().setJavaScriptEnabled(true);

		// 300x50 matches the default custom banner size that ActivityHandler uses.
		RelativeLayout.LayoutParams webViewLayoutParams = new RelativeLayout.LayoutParams(
				300, 50);
		webViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		webViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		webView.scrollTo(0, 1);
		rl.addView(webView, webViewLayoutParams);

		RelativeLayout.LayoutParams adsLayoutParamsCustomAd = new RelativeLayout.LayoutParams(
				300, 250);
		adsLayoutParamsCustomAd.addRule(RelativeLayout.CENTER_VERTICAL);
		adsLayoutParamsCustomAd.addRule(RelativeLayout.CENTER_HORIZONTAL);
		webView.setVisibility(View.GONE);

		setContentView(rl);
		// All overlays start hidden; only the handler's show code and the Giftiz tasks make them
		// visible.
		adView.setVisibility(View.GONE);

		// Same preferences file that setGiftizEnabled writes; sound defaults to on and Giftiz to
		// off.
		SharedPreferences prefs = this.getSharedPreferences("FLUFY",
				Context.MODE_PRIVATE);
		ScreenScale.soundEnabled = prefs.getBoolean("SOUND", true);
		giftizEnabled = prefs.getBoolean("giftiz", false);

		giftizButton = new GiftizButtonView(FluffyFriendsActivity.this, null);
		RelativeLayout.LayoutParams giftizLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		giftizLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		giftizLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		rl.addView(giftizButton, giftizLayoutParams);
		giftizButton.setVisibility(View.GONE);
	}

	GiftizButtonView giftizButton;

	/**
	 * Does nothing unless Giftiz was enabled, either in the preferences or through
	 * setGiftizEnabled.
	 */
	public void showGiftizButton() {
		if (giftizEnabled)
			runOnUiThread(new ShowGiftizButtonTask(FluffyFriendsActivity.this));
	}

	public void hideGiftizButton() {
		runOnUiThread(new HideGiftizButtonTask(FluffyFriendsActivity.this));
	}

	/**
	 * Updates the field and persists it with a synchronous commit, so the next launch reads the
	 * same value.
	 */
	public void setGiftizEnabled(boolean enabled) {
		SharedPreferences prefs = this.getSharedPreferences("FLUFY",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		this.giftizEnabled = enabled;
		editor.putBoolean("giftiz", this.giftizEnabled).commit();
	}

	/**
	 * Back is consumed and turned into the quit dialog; every other key goes to the default
	 * handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;

		switch (keyCode) {
		case com.badlogic.gdx.Input.Keys.BACK:
			handler.sendEmptyMessage(msgQuit);
			result = true;
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	public void showUpgradeDialog() {
		handler.sendEmptyMessage(msgUpgrade);
	}

	public void showUpdateDialog() {
		handler.sendEmptyMessage(msgUpdate);
	}

	/**
	 * Clears adsEnabled before posting, because that is the flag the show code in ActivityHandler
	 * tests.
	 */
	public void setAdsVisible(boolean visible) {
		AdConfig.getInstance().adsEnabled = false;

		if (visible)
			handler.sendEmptyMessage(msgShowAds);
		else
			handler.sendEmptyMessage(msgHideAds);

	}

	/**
	 * Maps 0, 1 and 2 to codes that set adMode to the same number; any other mode becomes 0
	 * (bottom centre).
	 */
	public void setAdMode(int mode) {
		if (mode == 0)
			handler.sendEmptyMessage(msgAdModeBottom);
		else if (mode == 1)
			handler.sendEmptyMessage(msgAdModeTop);
		else if (mode == 2)
			handler.sendEmptyMessage(msgAdModeBottomRight);
		else
			handler.sendEmptyMessage(msgAdModeBottom);
	}

	/**
	 * screen stays null until the game's create runs, so the null check covers a pause that comes
	 * earlier.
	 */
	protected void onPause() {
		if (gameListener.screen != null) {
			gameListener.screen.pause();
		}
		super.onPause();

		// Call the SDK pause method
		SdkLifecycle.onPause(this);
	}

	/**
	 * Same null guard as onPause, for a resume that comes before create.
	 */
	protected void onResume() {
		if (gameListener.screen != null) {
			gameListener.screen.resume();
		}
		super.onResume();

		// Call the SDK resume method
		SdkLifecycle.onResume(this);
	}

}
