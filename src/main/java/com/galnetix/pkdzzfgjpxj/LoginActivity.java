/*
 * Sets up the login screen. It inflates its binding lazily, fits the root to the status bar, and
 * keeps the two fields' text in phone and password. It also builds the agreement sentence with two
 * tappable spans and wires three buttons to LoginClickListener kinds 0, 1 and 2. On success,
 * ApiCallback's kind 0 stores the token together with this screen's phone and then finishes it.
 */
package com.galnetix.pkdzzfgjpxj;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.inputmethod.InputMethodManager;

import app.state.BaseActivity;
import app.ui.LoginClickListener;
import app.ui.StatusBarInsetsListener;
import app.ui2.AgreementSpan;

import common.AppUtil;

import databinding.LoginBinding;

import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;

import network.RetrofitHolder;

/**
 * 登录页面: phone number and password, checked by LoginClickListener before the backend call.
 */
public final class LoginActivity extends BaseActivity {
    public static final AppUtil companion = new AppUtil(27, 0);

    /**
     * The binding is inflated on the first getBinding call, which is the one in onCreate; every
     * later call reuses that same binding.
     */
    public final Lazy<LoginBinding> binding = LazyKt.lazy(() -> LoginBinding.inflate(getLayoutInflater()));

    /**
     * Hides the keyboard before a login; set in onCreate.
     */
    public InputMethodManager imm;

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public final Pattern phonePattern = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * The fields' current text, kept by the watchers below.
     */
    public String phone = "";
    public String password = "";

    public final LoginBinding getBinding() {
        return binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        getBinding().root.setOnApplyWindowInsetsListener(new StatusBarInsetsListener(this, 1));
        RetrofitHolder.setupWindow(getWindow());
        // The service is fetched here and not in a field initializer, because the activity has no
        // context before it is attached.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // Both fields start as empty strings, and only typing changes them.
        getBinding().phoneEdit.addTextChangedListener(new FieldWatcher(true));
        getBinding().passwordEdit.addTextChangedListener(new FieldWatcher(false));

        // Type 1 opens the user agreement, type 0 the privacy policy.
        SpannableStringBuilder text = new SpannableStringBuilder("我已阅读并同意");
        // start marks where each link's text begins. The lead-in has seven characters, so this
        // span runs from 7 to 13.
        int start = text.length();
        text.append("《用户协议》");
        // EXCLUSIVE_EXCLUSIVE keeps text appended right after the link, such as 和, out of the
        // span.
        text.setSpan(new AgreementSpan(this, 1), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append("和");
        // 和 takes index 13, so the second span runs from 14 to 20.
        start = text.length();
        text.append("《隐私政策》");
        text.setSpan(new AgreementSpan(this, 0), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getBinding().agreementText.setText(text);
        // The TextView routes taps to its link spans only when LinkMovementMethod is set.
        getBinding().agreementText.setMovementMethod(LinkMovementMethod.getInstance());

        getBinding().backButton.setOnClickListener(new LoginClickListener(this, 0));
        getBinding().registerButton.setOnClickListener(new LoginClickListener(this, 1));
        getBinding().loginButton.setOnClickListener(new LoginClickListener(this, 2));
    }

    /**
     * Copies a field's text into phone or password as the user types.
     */
    private final class FieldWatcher implements TextWatcher {
        /**
         * This is true for the phone field's watcher and false for the password field's.
         */
        private final boolean isPhone;

        FieldWatcher(boolean isPhone) {
            this.isPhone = isPhone;
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // onTextChanged receives the whole new text, so each copy replaces the old value. An
            // emptied field leaves an empty string.
            if (isPhone) {
                phone = String.valueOf(text);
            } else {
                password = String.valueOf(text);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }
}
