package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.galnetix.pkdzzfgjpxj.MainActivity;

/**
 * Dialog button handler; kind 0 opens this app's system settings page, 1 confirms the account
 * deletion.
 */
public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public SettingsDialogListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any kind other than 0 runs the account deletion.
        if (kind == 0) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package scheme with this app's name opens the details page of this app.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
            return;
        }
        // The account goes with its VIP flag; the main screen starts afresh on top of an empty task.
        VipManager.prefs.edit().remove("token").remove("phone").remove("vip_flag").apply();
        Toast.makeText(activity, "账户已注销", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TASK only works with NEW_TASK; together they clear the task, so back cannot return
        // to the old screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
