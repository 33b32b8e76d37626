/*
 * Caches the login screen's views, found by id in the inflated activity_login layout.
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
 * Views of activity_login.
 */
public final class LoginBinding {
    public final LinearLayout root;
    public final View statusBar;
    public final View backButton;
    public final View registerButton;
    public final View inputView;
    public final EditText phoneEdit;
    public final EditText passwordEdit;
    public final View loginButton;
    public final CheckBox agreeCheckBox;
    public final TextView agreementText;

    /**
     * Field names differ from the ids; for example, phoneEdit comes from phone_et and
     * agreeCheckBox from agree_cb.
     */
    private LoginBinding(View view) {
        root = (LinearLayout) view;
        statusBar = view.findViewById(R.id.status_bar);
        backButton = view.findViewById(R.id.back_btn);
        registerButton = view.findViewById(R.id.register_btn);
        inputView = view.findViewById(R.id.input_view);
        phoneEdit = view.findViewById(R.id.phone_et);
        passwordEdit = view.findViewById(R.id.password_et);
        loginButton = view.findViewById(R.id.login_btn);
        agreeCheckBox = view.findViewById(R.id.agree_cb);
        agreementText = view.findViewById(R.id.agreement_tv);
    }

    /**
     * Inflates detached from any parent and returns the binding; a missing id leaves that field
     * null.
     */
    public static LoginBinding inflate(LayoutInflater inflater) {
        return new LoginBinding(inflater.inflate(R.layout.activity_login, null, false));
    }
}
