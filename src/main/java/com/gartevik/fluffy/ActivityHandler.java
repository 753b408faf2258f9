/*
 * Turns integer message codes into UI work on the activity: 0 hides both banner views, 1 sizes,
 * places and loads the banner, 2 to 4 open the update, upgrade and quit dialogs on the UI thread,
 * and 5 to 7 only record the banner placement in the activity's adMode. FluffyFriendsActivity
 * posts these codes, so a placement change shows up only at the next show message. AdConfig's
 * adType decides whether the AdMob view or the WebView gets the banner.
 */
package com.gartevik.fluffy;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.google.ads.AdRequest;
import com.gartevik.fluffy.manager.AdConfig;

final class ActivityHandler extends Handler {
	final FluffyFriendsActivity activity;
	
	ActivityHandler(final FluffyFriendsActivity activity_) {
		this.activity = activity_;
	}
	
	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 0: // hide ads
			activity.adView.setVisibility(View.GONE);
			activity.webView.setVisibility(View.GONE);
			activity.adView.stopLoading();
			break;

		case 1: // show ads
			// The banner is laid out only while adsEnabled is false;
			// FluffyFriendsActivity.setAdsVisible always clears that flag just before posting this
			// message.
			if (!AdConfig.getInstance().adsEnabled) {
				
				// Custom banner size by screen height: 480 and any unlisted height keep 300x50,
				// 320 gives 216x36 (0.9 of 240x40), and 240 gives 168x28.
				int bannerHeight = 50;
				int bannerWidth = 300;
				
				if (Gdx.graphics.getHeight() != 480) {
					if  (Gdx.graphics.getHeight() == 320) {
						bannerWidth = (int) (0.9f * 240); 
						bannerHeight = (int) (0.9f * 40);
					} else if (Gdx.graphics.getHeight() == 240) {
						bannerWidth = 168; 
						bannerHeight = 28;
					}
				}
				
				// 'custom' gets the fixed box; any other adType, 'admob' included, ends with
				// WRAP_CONTENT, because the if/else below replaces whatever the first test
				// assigned.
				RelativeLayout.LayoutParams layoutParams = null;
				if (AdConfig.getInstance().adType.equalsIgnoreCase("admob"))
					layoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
				if (AdConfig.getInstance().adType.equalsIgnoreCase("custom"))
					layoutParams = new RelativeLayout.LayoutParams(bannerWidth,
							bannerHeight);
				else
					layoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);

				// adMode 1 places the banner at the top, 2 at the bottom right, and 0 or any other
				// value at the bottom centre.
				if (activity.adMode != 0) {
					if (activity.adMode == 1) {
						if  (Gdx.graphics.getHeight() == 240) {
							// On 240-high screens the banner is pushed in from the left instead of
							// centred: with width 320, bannerWidth 168 and scaleY 1, the margin is
							// ((160 - 84) / 2) - 10 = 28 pixels.
							layoutParams.setMargins((int) (((((Gdx.graphics.getWidth()/2) - (bannerWidth/2)))/2) - (10 * ScreenScale.scaleY)), 0, 0, 0);							
						} else {
							layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
						}
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					} else if (activity.adMode == 2) {
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

					} else {
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
						layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					}

				} else {
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				}

				// Only the view that matches adType is given the params, shown and loaded; the
				// other stays as the last hide left it.
				if (AdConfig.getInstance().adType
						.equalsIgnoreCase("admob")) {
					activity.adView.setLayoutParams(layoutParams);
					activity.adView.setVisibility(View.VISIBLE);
					activity.adView.loadAd(new AdRequest());
				}

				if (AdConfig.getInstance().adType.equalsIgnoreCase("custom")) {
					activity.webView.setLayoutParams(layoutParams);
					activity.webView.setVisibility(View.VISIBLE);
					activity.webView
							.loadUrl("http://gamestudio.example/ios/cross_ads.php?app_id=20");
				}
			}
			break;

		case 2: // update dialog
			activity.runOnUiThread(new ShowUpdateDialogTask(this));
			break;

		case 3: // upgrade dialog
			activity.runOnUiThread(new ShowUpgradeDialogTask(this));
			break;

		case 4: // quit dialog
			activity.runOnUiThread(new ShowQuitDialogTask(this));
			break;
		// Codes 5 to 7 change no view; they only store the placement that code 1 reads.
		case 5:
			activity.adMode = 1;
			break;

		case 6:
			activity.adMode = 0;
			break;

		case 7:
			activity.adMode = 2;
			break;
		}
	}
}
