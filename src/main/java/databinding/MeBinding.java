/*
 * Caches the back button, the six service rows and the account header that MeActivity wires to
 * MeClickListener and refreshes in onResume.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnetix.pkdzzfgjpxj.R;

/**
 * Views of activity_me; the rows in MeClickListener's order after back.
 */
public final class MeBinding {
    public final LinearLayout root;
    public final View backButton;
    public final View contactRow;
    public final View privacyRow;
    public final View feedbackRow;
    public final View loginRow;
    public final View logoutRow;
    public final View deleteAccountRow;
    public final TextView accountHeader;

    /**
     * Only accountHeader is a TextView, because MeActivity sets its text; the rows need only click
     * listeners.
     */
    private MeBinding(View view) {
        root = (LinearLayout) view;
        backButton = view.findViewById(R.id.back_btn);
        contactRow = view.findViewById(R.id.contact_tv);
        privacyRow = view.findViewById(R.id.privacy_tv);
        feedbackRow = view.findViewById(R.id.feedback_tv);
        loginRow = view.findViewById(R.id.login_tv);
        logoutRow = view.findViewById(R.id.logout_tv);
        deleteAccountRow = view.findViewById(R.id.delete_account_tv);
        accountHeader = view.findViewById(R.id.account_tv);
    }

    /**
     * Inflates activity_me without a parent; MeActivity sets root as its content view.
     */
    public static MeBinding inflate(LayoutInflater inflater) {
        return new MeBinding(inflater.inflate(R.layout.activity_me, null, false));
    }
}
