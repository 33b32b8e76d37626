// Stand-in for the Pangle (CSJ) ad SDK entry point, com.bytedance.sdk.openadsdk.TTAdSdk.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Ad SDK entry: init always succeeds and start reports success at once.
 */
public final class TTAdSdk {
    private static boolean initSuccess;

    /**
     * Told whether the SDK started.
     */
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static void init(Context context, TTAdConfig config) {
        initSuccess = true;
    }

    public static void start(Callback callback) {
        // Never calls fail, unlike the SDK.
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
