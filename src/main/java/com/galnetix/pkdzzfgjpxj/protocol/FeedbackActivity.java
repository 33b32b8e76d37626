package com.galnetix.pkdzzfgjpxj.protocol;

import android.os.Bundle;

import app.state.BaseActivity;
import app.ui2.FeedbackClickListener;

import common.AppUtil;

import databinding.FeedbackBinding;

import network.RetrofitHolder;

/**
 * 意见反馈: a text the user submits from the "me" screen.
 */
public final class FeedbackActivity extends BaseActivity {
    public static final AppUtil navigator = new AppUtil(31, 0);

    /**
     * Set in onCreate; FeedbackClickListener reads the text from it.
     */
    public FeedbackBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated before setContentView and before the listeners are made, so
        // FeedbackClickListener finds it set; it is null before onCreate.
        binding = FeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        RetrofitHolder.setupWindow(getWindow());

        binding.backButton.setOnClickListener(new FeedbackClickListener(this, 0));
        binding.submitButton.setOnClickListener(new FeedbackClickListener(this, 1));
    }
}
