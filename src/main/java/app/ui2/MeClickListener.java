/*
 * One click-listener class serves each row of the profile screen, and the type given at
 * construction picks the action: closing the screen, showing a contact dialog, opening protocol
 * code 2, starting feedback or login, logging out, confirming account deletion, or opening login
 * when no token is stored. Logged-in state is the "token" string kept by VipManager, which the
 * log-out case clears and the default case reads.
 */
package app.ui2;

import android.text.Spanned;
import android.view.View;
import android.widget.Toast;

import com.galnetix.pkdzzfgjpxj.LoginActivity;
import com.galnetix.pkdzzfgjpxj.MainActivity;
import com.galnetix.pkdzzfgjpxj.protocol.FeedbackActivity;
import com.galnetix.pkdzzfgjpxj.protocol.MeActivity;
import com.galnetix.pkdzzfgjpxj.protocol.ProtocolActivity;

import app.dialog.AlertDialogBuilder;
import app.ui.SettingsDialogListener;
import app.ui.VipManager;
import common.AppUtil;
import runtime.Checks;

public final class MeClickListener implements View.OnClickListener {
    public final int type;
    public final MeActivity activity;

    public MeClickListener(MeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type){
            case 0:
                MeActivity.navigator.getClass();
                Checks.checkParameter(activity, "this$0");
                activity.finish();
                break;
            case 1:
                MeActivity.navigator.getClass();
                Checks.checkParameter(activity, "this$0");
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.setMessage("邮箱：service@mail.example");
                builder.create();
                builder.show();
                break;
            case 2:
                MeActivity.navigator.getClass();
                Checks.checkParameter(activity, "this$0");
                AppUtil.openProtocol(activity,2);
                break;
            case 3:
                MeActivity.navigator.getClass();
                Checks.checkParameter(activity, "this$0");
                FeedbackActivity.navigator.start(activity);
                break;
            case 4:
                MeActivity.navigator.getClass();
                Checks.checkParameter(activity, "this$0");
                LoginActivity.companion.start(activity);
                break;
            case 5:
                MeActivity.navigator.getClass();
                Checks.checkParameter(activity, "this$0");
                Toast.makeText(activity, "退出成功", 0).show();
                // This stores the same empty value that the default case tests for, so after
                // logging out, a click on that row starts login again.
                VipManager.saveString("token", "");
                MainActivity.CONFIG.start(activity);
                break;
            case 6:
                MeActivity.navigator.getClass();
                Checks.checkParameter(activity, "this$0");
                AlertDialogBuilder builder2 = new AlertDialogBuilder(activity);
                builder2.setMessage("注销账户会连同VIP资格一起清除，确认注销账户吗？");
                // Confirming runs SettingsDialogListener with code 1; this case only builds the
                // dialog, so nothing happens to the account until the user confirms.
                SettingsDialogListener settingsDialogListener = new SettingsDialogListener(activity,1);
                String str = "确认注销";
                builder2.setPositiveButton(str, settingsDialogListener);
                builder2.addNegativeButton();
                builder2.create();
                builder2.show();
                break;
            default:
                MeActivity.navigator.getClass();
                Checks.checkParameter(activity, "this$0");
                // A missing token reads back as the "" default, so users who never logged in and
                // users logged out by case 5 both get the login screen, while a stored token makes
                // the click do nothing.
                if (Checks.areEqual(VipManager.prefs.getString("token", ""), "")) {
                    LoginActivity.companion.start(activity);
                }
                break;
        }
    }


}
