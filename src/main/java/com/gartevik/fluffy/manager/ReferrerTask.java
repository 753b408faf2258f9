/*
 * Reports an install referrer string to a stats server with one fire-and-forget HTTP GET on a
 * background thread.
 */
package com.gartevik.fluffy.manager;

import android.os.AsyncTask;

import java.net.URLEncoder;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 安装来源上报任务
 * 向服务器上报用户通过哪个渠道安装应用
 */
public final class ReferrerTask extends AsyncTask {

    protected static Void sendReferrer(String... params) {
        String referrer = params[0];
        try {
            HttpClient client = new DefaultHttpClient();
            String url = "http://stats.example/ios/referer_api.php?ref="
                    + URLEncoder.encode(referrer) + "&app_id=YOUR_APP_ID";
            // The response is never read and every exception is swallowed, so a failure leaves no
            // trace.
            client.execute(new HttpGet(url));
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // Arguments must be Strings; only the first is sent, URL-encoded, and the rest are
        // ignored.
        return sendReferrer(java.util.Arrays.copyOf(params, params.length, String[].class));
    }
}
