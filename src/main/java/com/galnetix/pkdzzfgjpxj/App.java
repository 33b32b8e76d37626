package com.galnetix.pkdzzfgjpxj;

import android.app.Application;

import b4.c0_2;
import b4.f0_2;
import b4.g0_2;
import b4.v_2;
import b4.y_2;
import b4.z_2;

import app.ui.VipManager;

import h1.AppNavigator;

import i1.ItemBinding;

import q0.d_2;

/**
 * Keeps a static handle to the application and, on start, renews the access token when it is close
 * to expiry.
 */
public final class App extends Application {
    public static App instance;

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // Seconds since the epoch, the same unit as the stored expire_time.
        long now = System.currentTimeMillis() / 1000;
        // Request a new access token when the stored one expires within a day
        if (VipManager.prefs.getLong("expire_time", 0L) - now < 86400L) {
            z_2 baseClient = new z_2();
            y_2 clientBuilder = new y_2(baseClient);
            z_2 client = new z_2(clientBuilder);
            // The token endpoint takes its parameters in the query string, so the JSON body is
            // empty.
            f0_2 requestBody = g0_2.c(v_2.b("application/json"), "");
            ItemBinding requestBuilder = new ItemBinding();
            requestBuilder.setUrl("https://aip.baidubce.com/oauth/2.0/token?client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET&grant_type=client_credentials");
            requestBuilder.method("POST", requestBody);
            d_2 contentTypeHeaders = (d_2) requestBuilder.headers;
            contentTypeHeaders.a("Content-Type", "application/json");
            d_2 acceptHeaders = (d_2) requestBuilder.headers;
            acceptHeaders.a("Accept", "application/json");
            c0_2.e(client, requestBuilder.build(), false).b(new AppNavigator(0, null));
        }
    }
}
