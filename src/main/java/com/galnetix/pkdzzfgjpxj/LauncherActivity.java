package com.galnetix.pkdzzfgjpxj;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Fade;
import android.view.Window;

import androidx.lifecycle.n0_2;

import b4.s_2;
import b4.t_2;
import b4.y_2;
import b4.z_2;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.state.BaseActivity;

import app.ui.AdSdkCallback;
import app.ui.LaunchHelper;
import app.ui.SplashAdListener;
import app.ui.VipManager;

import app.ui2.PrivacyDialog;

import h3.e_2;

import i1.LauncherBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import l4.RetrofitHolder;

import m4.e0_2;
import m4.f_2;
import m4.n_2;
import m4.r0_2;
import m4.r_2;
import m4.x0_2;

import n4.a_2;

/**
 * Entry screen: shows the privacy dialog on first run, otherwise sets up networking, sharing and
 * ads and shows a splash ad before opening MainActivity.
 */
public final class LauncherActivity extends BaseActivity {
    public final e_2 lazyBinding = new e_2(new n0_2(this, 2));
    public TTAdNative ttAdNative;
    public boolean wasStopped;
    public final LaunchHelper launchHelper = new LaunchHelper(this);
    public static final int DEFAULT_FLAG = 0;

    /**
     * Removing the views first detaches any splash ad view before the activity finishes; zero
     * animation ids make the switch without a transition.
     */
    public final void goToMain() {
        ((LauncherBinding) lazyBinding.a()).root.removeAllViews();
        Intent intent = new Intent(this, (Class<?>) MainActivity.class);
        ActivityOptions makeCustomAnimation = ActivityOptions.makeCustomAnimation(this, 0, 0);
        startActivity(intent, makeCustomAnimation.toBundle());
        finish();
    }

    public final void initAndShowSplash() {
        y_2 clientBuilder = new y_2();
        g1.b_2 interceptor = new g1.b_2();
        clientBuilder.e.add(interceptor);
        z_2 client = new z_2(clientBuilder);
        r0_2 platform = r0_2.c;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        s_2 urlBuilder = new s_2();
        urlBuilder.b(null, "https://app-server.example/app/");
        t_2 baseUrl = urlBuilder.a();
        List list = baseUrl.f;
        // The base URL's last path segment is empty only when it ends in "/", which relative
        // endpoint paths need; any other URL ends in the exception below.
        if ("".equals(list.get(list.size() - 1))) {
            Gson gson = new Gson();
            arrayList.add(new a_2(gson));
            Executor executor = platform.a();
            ArrayList arrayList3 = new ArrayList(arrayList2);
            r_2 callAdapterFactory = new r_2(executor);
            boolean hasDefaultFactories = platform.a;
            arrayList3.addAll(hasDefaultFactories ? Arrays.asList(n_2.a, callAdapterFactory) : Collections.singletonList(callAdapterFactory));
            // Capacity covers the built-in converter, the added ones and the optional platform
            // converter.
            ArrayList arrayList4 = new ArrayList(arrayList.size() + 1 + (hasDefaultFactories ? 1 : 0));
            arrayList4.add(new f_2());
            arrayList4.addAll(arrayList);
            arrayList4.addAll(hasDefaultFactories ? Collections.singletonList(e0_2.a) : Collections.emptyList());
            RetrofitHolder.retrofit = new x0_2(client, baseUrl, Collections.unmodifiableList(arrayList4), Collections.unmodifiableList(arrayList3), executor, false);
            // The sharing API is created and registered only once per process, since the handle is
            // static.
            if (t2.b_2.e == null) {
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                t2.b_2.e = iwxapi;
                if (iwxapi != null) {
                    iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                }
            }
            if (!TTAdSdk.isInitSuccess()) {
                TTAdSdk.init(getApplicationContext(), new TTAdConfig.Builder().appId("YOUR_PANGLE_APP_ID").useTextureView(true).allowShowNotify(true).debug(true).directDownloadNetworkType(4).supportMultiProcess(false).build());
                TTAdSdk.start(new AdSdkCallback());
            }
            TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(this);
            t2.b_2.h(createAdNative, "getAdManager().createAdNative(this)");
            this.ttAdNative = createAdNative;
            float screenDensity = getResources().getDisplayMetrics().density;
            // Falls back to density 1 so the division below cannot be by zero.
            float density = screenDensity > 0.0f ? screenDensity : 1.0f;
            int widthPixels = getResources().getDisplayMetrics().widthPixels;
            int heightPixels = getResources().getDisplayMetrics().heightPixels;
            // The express size is in dp, rounded; for example 1080 px at density 3 gives 360.5,
            // while the image size stays in raw pixels.
            AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_SPLASH_CODE_ID").setExpressViewAcceptedSize((widthPixels / density) + 0.5f, (heightPixels / density) + 0.5f).setImageAcceptedSize(widthPixels, heightPixels).build();
            TTAdNative adNative = this.ttAdNative;
            if (adNative != null) {
                // 3500 is the load timeout in milliseconds given to the ad loader.
                adNative.loadSplashAd(adSlot, new SplashAdListener(this), 3500);
                return;
            } else {
                t2.b_2.b0("ttAdNative");
                throw null;
            }
        }
        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Window window = getWindow();
        // Feature 13 is Window.FEATURE_CONTENT_TRANSITIONS; it must be requested before
        // super.onCreate and setContentView.
        window.requestFeature(13);
        window.setExitTransition(new Fade());
        super.onCreate(bundle);
        setContentView(((LauncherBinding) lazyBinding.a()).root);
        if (!VipManager.prefs.getBoolean("have_protocol_accepted", false)) {
            new PrivacyDialog(this).show();
        } else {
            initAndShowSplash();
        }
    }

    @Override
    public final void onResume() {
        // Returning after the activity was stopped, with the terms accepted, goes straight to the
        // main screen so the launcher is not left waiting.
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
