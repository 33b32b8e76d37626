/*
 * onCreate uses the saved have_protocol_accepted flag to choose between the privacy dialog and
 * initAndShowSplash. initAndShowSplash fills shared static state, the Retrofit instance in
 * RetrofitHolder and the sharing API in VipManager, then asks the ad SDK for a splash ad whose
 * listener receives this activity. goToMain ends the launcher by opening MainActivity without an
 * animation and finishing. onStop and onResume together send a user who returns after this screen
 * was stopped straight to MainActivity once the terms are accepted.
 */
package com.galnetix.pkdzzfgjpxj;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Fade;
import android.view.Window;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.state.BaseActivity;

import app.ui.AdSdkCallback;
import app.ui.SplashEventListener;
import app.ui.SplashLoadListener;
import app.ui.VipManager;

import app.ui2.PrivacyDialog;

import databinding.LauncherBinding;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import network.LoggingInterceptor;
import network.RetrofitHolder;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import runtime.Checks;

/**
 * Entry screen: shows the privacy dialog on first run; once the terms are accepted, there or on an
 * earlier run, sets up networking, sharing and ads and shows a splash ad before opening MainActivity.
 */
public final class LauncherActivity extends BaseActivity {
    public final Lazy<LauncherBinding> lazyBinding = LazyKt.lazy(() -> LauncherBinding.inflate(getLayoutInflater()));
    /**
     * Set in initAndShowSplash before the splash ad is requested.
     */
    public TTAdNative ttAdNative;
    /**
     * Set in onStop and never reset, so every later resume with accepted terms leaves for
     * MainActivity.
     */
    public boolean wasStopped;
    public final SplashEventListener launchHelper = new SplashEventListener(this);
    public static final int DEFAULT_FLAG = 0;

    /**
     * Clears the root container so no splash views remain, starts MainActivity with zero enter and
     * exit animation resources, and finishes so back does not return here.
     */
    public final void goToMain() {
        lazyBinding.getValue().root.removeAllViews();
        Intent intent = new Intent(this, (Class<?>) MainActivity.class);
        ActivityOptions makeCustomAnimation = ActivityOptions.makeCustomAnimation(this, 0, 0);
        startActivity(intent, makeCustomAnimation.toBundle());
        finish();
    }

    public final void initAndShowSplash() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        LoggingInterceptor interceptor = new LoggingInterceptor();
        clientBuilder.addInterceptor(interceptor);
        OkHttpClient client = clientBuilder.build();
        HttpUrl baseUrl = HttpUrl.get("https://app-server.example/app/");
        List list = baseUrl.pathSegments();
        // A base URL ends with a slash exactly when its last path segment is empty, e.g. a path
        // /app/ yields segments app and an empty one; any other URL reaches the exception at the
        // end, as Retrofit itself requires.
        if ("".equals(list.get(list.size() - 1))) {
            Gson gson = new Gson();
            // Retrofit.Builder adds the built-in converters and the platform's call adapters and
            // callback executor itself.
            RetrofitHolder.retrofit = new Retrofit.Builder().client(client).baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(gson)).build();
            // The sharing API is created and registered once per process; later launches reuse the
            // static instance.
            if (VipManager.wxApi == null) {
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                VipManager.wxApi = iwxapi;
                if (iwxapi != null) {
                    iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                }
            }
            // The ad SDK is initialized and started once per process, while createAdNative below
            // runs on every launch.
            if (!TTAdSdk.isInitSuccess()) {
                TTAdSdk.init(getApplicationContext(), new TTAdConfig.Builder().appId("YOUR_PANGLE_APP_ID").useTextureView(true).allowShowNotify(true).debug(true).directDownloadNetworkType(4).supportMultiProcess(false).build());
                TTAdSdk.start(new AdSdkCallback());
            }
            TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(this);
            Checks.checkExpression(createAdNative, "getAdManager().createAdNative(this)");
            this.ttAdNative = createAdNative;
            float screenDensity = getResources().getDisplayMetrics().density;
            // Falls back to 1 when the density is not positive, so the divisions below never
            // divide by zero.
            float density = screenDensity > 0.0f ? screenDensity : 1.0f;
            int widthPixels = getResources().getDisplayMetrics().widthPixels;
            int heightPixels = getResources().getDisplayMetrics().heightPixels;
            // The express view size is converted from pixels to dp and rounded: a 1080 x 2340
            // screen at density 3.0 gives 360.5 x 780.5. The image size stays in raw pixels.
            AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_SPLASH_CODE_ID").setExpressViewAcceptedSize((widthPixels / density) + 0.5f, (heightPixels / density) + 0.5f).setImageAcceptedSize(widthPixels, heightPixels).build();
            TTAdNative adNative = this.ttAdNative;
            if (adNative != null) {
                // 3500 is the load timeout in milliseconds; SplashLoadListener gets this activity
                // to act on the result.
                adNative.loadSplashAd(adSlot, new SplashLoadListener(this), 3500);
                return;
            } else {
                Checks.throwUninitialized("ttAdNative");
                throw null;
            }
        }
        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Window window = getWindow();
        // Activity transitions must be requested before
        // super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        window.setExitTransition(new Fade());
        super.onCreate(bundle);
        setContentView(lazyBinding.getValue().root);
        // Without the accepted flag only the privacy dialog is shown; networking and ads are not
        // set up here.
        if (!VipManager.prefs.getBoolean("have_protocol_accepted", false)) {
            new PrivacyDialog(this).show();
        } else {
            initAndShowSplash();
        }
    }

    @Override
    public final void onResume() {
        // Checked before super.onResume; wasStopped is false on the first resume after onCreate,
        // so this only fires when coming back from a stopped state.
        if (this.wasStopped && VipManager.prefs.getBoolean("have_protocol_accepted", false)) {
            goToMain();
        }
        super.onResume();
    }

    @Override // android.app.Activity
    public final void onStop() {
        super.onStop();
        this.wasStopped = true;
    }
}
