/*
 * Tracks a splash ad through loading and rendering for LauncherActivity. Each failure, and a
 * render success that passes no ad object, calls goToMain. A rendered ad is instead shown in the
 * launcher's container, and its later events go to the activity's launchHelper.
 */
package app.ui;

import android.util.Log;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.galnetix.pkdzzfgjpxj.LauncherActivity;

import databinding.LauncherBinding;

public final class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    public final LauncherActivity activity;

    public SplashLoadListener(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    @Override
    public void onSplashLoadFail(CSJAdError adError) {
        // The code and message are read only when adError is non-null, so a missing error logs
        // null for both.
        Log.e("CSJAdSdk", "splash load fail. code = " + (adError != null ? Integer.valueOf(adError.getCode()) : null) + ", msg = " + (adError != null ? adError.getMsg() : null) + '.');
        this.activity.goToMain();

    }

    @Override
    public void onSplashLoadSuccess() {
        Log.d("CSJAdSdk", "splash load success.");
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError adError) {
        Log.e("CSJAdSdk", "splash render fail. code = " + (adError != null ? Integer.valueOf(adError.getCode()) : null) + ", msg = " + (adError != null ? adError.getMsg() : null) + '.');
        this.activity.goToMain();

    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd splashAd) {
        Log.d("CSJAdSdk", "splash render success.");
        LauncherActivity launcherActivity = this.activity;
        if (splashAd == null) {
            launcherActivity.goToMain();
        } else {
            // Showing the view forces the activity's lazy binding. From here on, moving to the
            // main screen depends on the ad listener set next, not on this class.
            splashAd.showSplashView(((LauncherBinding) launcherActivity.lazyBinding.getValue()).container);
            splashAd.setSplashAdListener(launcherActivity.launchHelper);
        }

    }
}
