/*
 * Collects a phone number and a password and builds the agreement line with two tappable titles.
 * Each EditText has its own RegisterTextWatcher, which keeps phone and password current, and the
 * three buttons share RegisterClickListener, told apart by kind 0, 1 and 2. The input method
 * manager and the text fields are set up in onCreate before any listener can fire.
 */
package com.galnetix.pkdzzfgjpxj;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.inputmethod.InputMethodManager;

import app.state.BaseActivity;
import app.ui.ProtocolClickableSpan;
import app.ui.RegisterClickListener;
import app.ui.RegisterTextWatcher;
import app.ui.StatusBarInsetsListener;

import common.AppUtil;

import databinding.RegisterBinding;

import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;

import network.RetrofitHolder;

/**
 * 注册页面: a new member's phone number and password, checked by RegisterClickListener before the
 * backend call.
 */
public final class RegisterActivity extends BaseActivity {
    /**
     * AppUtil with kind 28 starts this screen, so other screens open registration through
     * companion.start.
     */
    public static final AppUtil companion = new AppUtil(28, 0);

    public final Lazy<RegisterBinding> binding = LazyKt.lazy(() -> RegisterBinding.inflate(getLayoutInflater()));

    /**
     * Hides the keyboard before a submit; set in onCreate.
     */
    public InputMethodManager inputMethodManager;

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public final Pattern phonePattern = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * The fields' current text, kept by RegisterTextWatcher.
     */
    public String phone = "";
    /**
     * Both fields start empty and stay empty until their watcher reports the first edit.
     */
    public String password = "";

    public final RegisterBinding getBinding() {
        return binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        getBinding().root.setOnApplyWindowInsetsListener(new StatusBarInsetsListener(this, 4));
        RetrofitHolder.setupWindow(getWindow());
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        getBinding().phoneEdit.addTextChangedListener(new RegisterTextWatcher(this, 0));
        getBinding().passwordEdit.addTextChangedListener(new RegisterTextWatcher(this, 1));

        // Type 1 opens the user agreement, type 0 the privacy policy.
        SpannableStringBuilder text = new SpannableStringBuilder("我已阅读并同意");
        // start marks where each title begins, so a span covers only the bracketed title: the
        // lead-in is 7 characters, so the first span runs from 7 to 13 and, after the
        // one-character 和, the second from 14 to 20.
        int start = text.length();
        text.append("《用户协议》");
        // EXCLUSIVE_EXCLUSIVE keeps text added at either edge outside the span.
        text.setSpan(new ProtocolClickableSpan(this, 1), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append("和");
        start = text.length();
        text.append("《隐私政策》");
        text.setSpan(new ProtocolClickableSpan(this, 0), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getBinding().agreementText.setText(text);
        // Without LinkMovementMethod the TextView does not pass taps to its ClickableSpans.
        getBinding().agreementText.setMovementMethod(LinkMovementMethod.getInstance());

        // The kind number picks the action: 0 for back, 1 for the have-an-account button, 2 for
        // submit.
        getBinding().backButton.setOnClickListener(new RegisterClickListener(this, 0));
        getBinding().haveAccountButton.setOnClickListener(new RegisterClickListener(this, 1));
        getBinding().registerButton.setOnClickListener(new RegisterClickListener(this, 2));
    }
}
