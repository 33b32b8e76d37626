// Stand-in for the ad SDK's splash ad, com.bytedance.sdk.openadsdk.CSJSplashAd.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A splash "ad" that is a plain coloured view with a word. Once shown it reports show, a tap
 * reports click, and after a few seconds it reports close, unless its view was removed first.
 */
public final class CSJSplashAd {
    // How long the ad stays up before it closes by itself.
    private static final long SHOW_MILLIS = 3000L;
    // Close type reported when the ad's time runs out.
    private static final int CLOSE_TYPE_TIME_OVER = 2;

    private final Context context;
    private SplashAdListener listener;

    public CSJSplashAd(Context context) {
        this.context = context;
    }

    /**
     * Events of a shown splash ad.
     */
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd splashAd);

        void onSplashAdClick(CSJSplashAd splashAd);

        void onSplashAdClose(CSJSplashAd splashAd, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Adds the placeholder to the container; the events go to the listener set after this call.
     */
    public void showSplashView(ViewGroup container) {
        TextView adView = new TextView(context);
        adView.setText("AD");
        adView.setTextSize(48f);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(Color.rgb(230, 120, 40));
        adView.setGravity(Gravity.CENTER);
        adView.setOnClickListener(view -> listener.onSplashAdClick(this));
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onSplashAdShow(this));
        handler.postDelayed(() -> {
            if (adView.isAttachedToWindow()) {
                listener.onSplashAdClose(this, CLOSE_TYPE_TIME_OVER);
            }
        }, SHOW_MILLIS);
    }
}
