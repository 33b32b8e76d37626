/*
 * Caches the registration screen's views, used by RegisterActivity and its listeners.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnetix.pkdzzfgjpxj.R;

/**
 * Views of activity_register.
 */
public final class RegisterBinding {
    public final LinearLayout root;
    public final View statusBar;
    public final View backButton;
    public final View haveAccountButton;
    public final EditText phoneEdit;
    public final EditText passwordEdit;
    public final View registerButton;
    public final CheckBox agreementBox;
    public final TextView agreementText;

    /**
     * Field names differ from the ids, for example haveAccountButton from have_account_btn and
     * agreementBox from agree_cb.
     */
    private RegisterBinding(View view) {
        root = (LinearLayout) view;
        statusBar = view.findViewById(R.id.status_bar);
        backButton = view.findViewById(R.id.back_btn);
        haveAccountButton = view.findViewById(R.id.have_account_btn);
        phoneEdit = view.findViewById(R.id.phone_et);
        passwordEdit = view.findViewById(R.id.password_et);
        registerButton = view.findViewById(R.id.register_btn);
        agreementBox = view.findViewById(R.id.agree_cb);
        agreementText = view.findViewById(R.id.agreement_tv);
    }

    /**
     * Inflates activity_register without a parent; RegisterActivity passes root to setContentView
     * before wiring listeners.
     */
    public static RegisterBinding inflate(LayoutInflater inflater) {
        return new RegisterBinding(inflater.inflate(R.layout.activity_register, null, false));
    }
}
