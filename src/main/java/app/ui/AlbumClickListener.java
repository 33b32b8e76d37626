/*
 * Handles a dialog button for AlbumActivity, with the action fixed by the type given at
 * construction. Type 0 launches a DeleteSelectedJob in the activity's lifecycle scope, so the job
 * is tied to that activity's lifecycle. Any other type opens the system application-details
 * settings screen for this app's own package.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.galnetix.pkdzzfgjpxj.AlbumActivity;

import androidx.lifecycle.LifecycleOwnerKt;

import runtime.Checks;

public final class AlbumClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AlbumActivity activity;

    public AlbumClickListener(AlbumActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                activity.getClass();
                Checks.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new DeleteSelectedJob(activity), 3);
                break;
            default:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), (String) null));
                intent.addFlags(268435456);
                activity.startActivity(intent);
        }
    }
}
