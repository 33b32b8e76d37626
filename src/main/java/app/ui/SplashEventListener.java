/*
 * Reacts to a displayed splash ad. Click, close and show are only logged, except that closing
 * calls LauncherActivity.goToMain, so the app moves on once the ad closes.
 */
package app.ui;

import android.util.Log;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.galnetix.pkdzzfgjpxj.LauncherActivity;

public final class SplashEventListener implements CSJSplashAd.SplashAdListener {
    public final LauncherActivity activity;

    public SplashEventListener(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    @Override
    public void onSplashAdClick(CSJSplashAd splashAd) {
        Log.d("CSJAdSdk", "splash ad click.");
    }

    @Override
    public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
        Log.d("CSJAdSdk", "splash ad close.");
        this.activity.goToMain();
    }

    @Override
    public void onSplashAdShow(CSJSplashAd splashAd) {
        Log.d("CSJAdSdk", "splash ad show.");
    }
}
