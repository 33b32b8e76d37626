/*
 * Keeps a static reference to the running Application and, at startup, requests a new OAuth access
 * token when the saved one is missing or expires within a day. The request runs asynchronously,
 * and its response goes to AccessTokenCallback.
 */
package com.galnetix.pkdzzfgjpxj;

import android.app.Application;

import app.ui.VipManager;

import network.AccessTokenCallback;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class App extends Application {
    public static App instance;

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // Seconds since the epoch, to match expire_time; a missing value reads as 0, so the first
        // launch always sends the request.
        long now = System.currentTimeMillis() / 1000;
        // Request a new access token when the stored one expires within a day
        if (VipManager.prefs.getLong("expire_time", 0L) - now < 86400L) {
            OkHttpClient client = new OkHttpClient();
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), "");
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url("https://aip.baidubce.com/oauth/2.0/token?client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&grant_type=client_credentials");
            requestBuilder.method("POST", requestBody);
            requestBuilder.addHeader("Content-Type", "application/json");
            requestBuilder.addHeader("Accept", "application/json");
            // enqueue runs the call on OkHttp's dispatcher threads, so onCreate does not wait for
            // the response.
            client.newCall(requestBuilder.build()).enqueue(new AccessTokenCallback());
        }
    }
}
