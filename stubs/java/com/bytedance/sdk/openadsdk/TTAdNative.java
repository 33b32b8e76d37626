// Stand-in for the ad SDK's ad loader, com.bytedance.sdk.openadsdk.TTAdNative.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads splash ads: every load succeeds and renders a placeholder ad, reported on the main thread
 * after the caller returns, as a network load would be.
 */
public final class TTAdNative {
    private final Context context;

    public TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Load and render outcomes of a splash ad.
     */
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError adError);

        void onSplashRenderSuccess(CSJSplashAd splashAd);

        void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError adError);
    }

    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        // Ignores slot and timeout and never fails, unlike the real SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(new CSJSplashAd(context));
        });
    }
}
