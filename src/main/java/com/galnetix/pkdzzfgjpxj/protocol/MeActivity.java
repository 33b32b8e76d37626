/*
 * Shows the account header and eight tappable rows, each given a MeClickListener with its own kind
 * from 0 to 7. The header text is refreshed in onResume rather than onCreate, so it reflects a
 * login done on a screen opened from here.
 */
package com.galnetix.pkdzzfgjpxj.protocol;

import android.os.Bundle;

import app.state.BaseActivity;
import app.ui.VipManager;
import app.ui2.MeClickListener;

import common.AppUtil;

import databinding.MeBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import network.RetrofitHolder;

/**
 * 我的: the account and the app's service rows, opened from the main screen.
 */
public final class MeActivity extends BaseActivity {
    /**
     * AppUtil with kind 30 starts this screen.
     */
    public static final AppUtil navigator = new AppUtil(30, 0);

    public final Lazy<MeBinding> binding = LazyKt.lazy(() -> MeBinding.inflate(getLayoutInflater()));

    public final MeBinding getBinding() {
        return binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        RetrofitHolder.setupWindow(getWindow());

        // The kinds follow the row order in MeBinding, with back as 0 and the header as 7.
        getBinding().backButton.setOnClickListener(new MeClickListener(this, 0));
        getBinding().contactRow.setOnClickListener(new MeClickListener(this, 1));
        getBinding().privacyRow.setOnClickListener(new MeClickListener(this, 2));
        getBinding().feedbackRow.setOnClickListener(new MeClickListener(this, 3));
        getBinding().loginRow.setOnClickListener(new MeClickListener(this, 4));
        getBinding().logoutRow.setOnClickListener(new MeClickListener(this, 5));
        getBinding().deleteAccountRow.setOnClickListener(new MeClickListener(this, 6));
        getBinding().accountHeader.setOnClickListener(new MeClickListener(this, 7));
    }

    /**
     * The header shows the logged-in phone, read again after a login.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Login is judged only by a non-empty stored token; a missing key reads as empty and
        // counts as logged out.
        boolean loggedIn = !VipManager.prefs.getString("token", "").isEmpty();
        // A logged-in account with no stored phone shows an empty header.
        getBinding().accountHeader.setText(loggedIn ? VipManager.prefs.getString("phone", "") : "未登录，点击登录");
    }
}
