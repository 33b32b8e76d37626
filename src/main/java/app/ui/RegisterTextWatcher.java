/*
 * Copies edited text into RegisterActivity fields on each change: type 0 writes phone and any
 * other type writes password. RegisterClickListener later validates these values.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.galnetix.pkdzzfgjpxj.RegisterActivity;

public final class RegisterTextWatcher implements TextWatcher {
    public final int type;
    public final RegisterActivity activity;

    public RegisterTextWatcher(RegisterActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    /**
     * String.valueOf on a null text stores the string "null", not null.
     */
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.type) {
           case 0:
               activity.phone = String.valueOf(text);
               return;
           default:
               activity.password = String.valueOf(text);
               return;
        }
    }
}
