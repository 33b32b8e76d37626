/*
 * Logs the outcome of the ad SDK start-up: a failure as an error line with its code and message,
 * success as a debug line.
 */
package app.ui;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class AdSdkCallback implements TTAdSdk.Callback {
    public final void fail(int code, String msg) {
        Log.e("CSJAdSdk", "start fail. code = " + code + ", msg = " + msg + ".");
    }

    public final void success() {
        Log.d("CSJAdSdk", "start success.");
    }
}
