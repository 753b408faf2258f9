/*
 * Fetches remote settings with one HTTP GET on a background thread and copies them into shared
 * singletons. Ad fields go to AdConfig, the version fields to UpdateState, and the Giftiz switch
 * to AdConfig's activity. It then compares versions and asks UpdateState's activity to show one of
 * two dialogs. Failures after the parameters are read are caught and printed, and the task always
 * returns null.
 */
package com.gartevik.fluffy.manager;

import android.os.AsyncTask;

import com.gartevik.fluffy.FluffyFriendsActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 服务器配置获取任务
 * HttpGet 获取服务端 event.php，解析 key=value&key=value 格式响应
 * 参数: [udid, model, versionCode]
 * 响应字段: version, force_update, ad_type, hide_ad, square_ad, show_giftize
 */
public final class ConfigFetchTask extends AsyncTask {

    /**
     * Expects at least three strings, in the order udid, model, version code; they are indexed
     * before the try, so a shorter array throws out of the task.
     */
    private static Void fetchConfig(String... params) {
        String udid = params[0];
        String model = params[1];
        String versionCode = params[2];

        try {
            HttpClient client = new DefaultHttpClient();
            String url = "http://stats.example/ios/event.php?app_id=YOUR_APP_ID&udid=" + udid
                    + "&model=" + URLEncoder.encode("Android " + model)
                    + "&version=" + versionCode;

            HttpResponse response = client.execute(new HttpGet(url));
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent()));

            StringBuffer sb = new StringBuffer("");
            String line;
            String lineSep = System.getProperty("line.separator");
            while ((line = reader.readLine()) != null) {
                // Every line, the last included, gets a trailing separator that ends up on the
                // last value; the trim() calls below strip it, so force_update=1 followed by a
                // newline still parses as 1.
                sb.append(line + lineSep);
            }
            reader.close();

            String body = sb.toString();
            Boolean forceUpdate = false;
            int versionCodeValue = 0;

            if (body.length() > 0) {
                String[] pairs = body.split("&");
                for (int i = 0; i < pairs.length; i++) {
                    // A pair with no '=' makes kv[1] throw, which jumps to the catch and skips the
                    // remaining pairs and the version check.
                    String[] kv = pairs[i].split("=");
                    String key = kv[0];
                    String value = kv[1];

                    if (key.equalsIgnoreCase("ad_type")) {
                        AdConfig.getInstance().adType = value.trim();
                    }
                    if (key.equalsIgnoreCase("version")) {
                        versionCodeValue = Integer.valueOf(value.trim());
                        UpdateState.getInstance().latestVersion = versionCodeValue;
                    }
                    if (key.equalsIgnoreCase("force_update")) {
                        // Only the flag is stored here; it is applied after the loop, so the order
                        // of keys in the reply doesn't matter.
                        forceUpdate = Integer.valueOf(value.trim()) == 1;
                    }
                    if (key.equalsIgnoreCase("hide_ad")) {
                        AdConfig.getInstance().hideAd = Integer.valueOf(value.trim()) == 1;
                    }
                    if (key.equalsIgnoreCase("square_ad")) {
                        AdConfig.getInstance().squareAd = Integer.valueOf(value.trim()) == 1;
                    }
                    if (key.equalsIgnoreCase("show_giftize")) {
                        boolean showGiftize = Integer.valueOf(value.trim()) == 1;
                        FluffyFriendsActivity act = AdConfig.getInstance().activity;
                        if (act != null) act.setGiftizEnabled(showGiftize);
                    }
                }

                // 版本检查与强制更新
                if (versionCodeValue > 0) {
                    // This runs only when a positive version arrived, and a dialog appears only if
                    // that version is newer than currentVersion; UpdateState.activity must already
                    // be set.
                    UpdateState us = UpdateState.getInstance();
                    us.forceUpdate = forceUpdate;
                    if (us.currentVersion < us.latestVersion) {
                        if (us.forceUpdate) {
                            us.activity.showUpdateDialog();
                        } else {
                            us.activity.showUpgradeDialog();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // AsyncTask passes Object[]; copying into String[] throws ArrayStoreException if any
        // argument isn't a String.
        return fetchConfig(java.util.Arrays.copyOf(params, params.length, String[].class));
    }
}
