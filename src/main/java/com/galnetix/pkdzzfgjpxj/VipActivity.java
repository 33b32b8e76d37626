/*
 * A VIP screen that inflates its binding lazily and wires three buttons to VipClickListener
 * instances told apart by codes 0, 1 and 2. It fills a RecyclerView through an ItemAdapter whose
 * models come from a VipRef bound to this activity. Every resume checks VIP status again through
 * an ApiCallback.
 */
package com.galnetix.pkdzzfgjpxj;

import android.os.Bundle;

import app.state.BaseActivity;

import app.ui.ApiCallback;
import app.ui.ItemAdapter;
import app.ui.StatusBarInsetsListener;
import app.ui.VipClickListener;
import app.ui.VipManager;
import app.ui.VipDuration;
import app.ui.VipRef;

import kotlin.Lazy;
import kotlin.LazyKt;

import databinding.VipBinding;

import network.RetrofitHolder;

import common.AppUtil;

/**
 * VIP授权激活类
 */
public final class VipActivity extends BaseActivity
{
    /**
     * MainActivity opens this screen through CONFIG.start when a non-VIP user has no free shots
     * left.
     */
    public static final AppUtil CONFIG = new AppUtil(29, 0);

    /**
    * binding
    */
    public final Lazy<VipBinding> binding = LazyKt.lazy(() -> VipBinding.inflate(getLayoutInflater()));

    /**
    * 选择开通Vip周期
    */
    public VipDuration selectedPeriod = VipDuration.YEAR;

    public final VipBinding getBinding()
    {
        return (VipBinding) binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(getBinding().root);

        getBinding().root.setOnApplyWindowInsetsListener(new StatusBarInsetsListener(this, 5));

        RetrofitHolder.setupWindow(getWindow());

        // The integer passed to each listener tells it which of the three buttons fired.
        getBinding().byPlatform.setOnClickListener(new VipClickListener(this, 0));
        getBinding().byAuthorization.setOnClickListener(new VipClickListener(this, 1));
        getBinding().byReadme.setOnClickListener(new VipClickListener(this, 2));

        final var recyclerView = getBinding().recyclerView;
        final var itemAdapter = new ItemAdapter();
        // The models are set before the adapter is attached to the list.
        itemAdapter.models = new VipRef(this);
        recyclerView.setAdapter(itemAdapter);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Checking on every resume, not just in onCreate, refreshes the status each time the user
        // comes back to this screen.
        VipManager.checkVip(new ApiCallback(0, this));
    }
}
