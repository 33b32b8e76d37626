package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.galnetix.pkdzzfgjpxj.AlbumActivity;
import com.galnetix.pkdzzfgjpxj.PreviewActivity;

import common.AppUtil;
import runtime.Checks;

import java.io.File;

/**
 * Dialog button handler for PreviewActivity; type 0 hands the previewed file to the album, which
 * drops and deletes it, any other value opens this app's system settings page.
 */
public final class PreviewClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final PreviewActivity activity;

    public PreviewClickListener(PreviewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                File file = activity.file;
                // Fails fast if the preview file was never assigned.
                if (file == null) {
                    Checks.throwUninitialized("file");
                    throw null;
                }
                AppUtil.openAlbum(activity, false, file);
                return;
            default:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), (String) null));
                // 268435456 is FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(268435456);
                activity.startActivity(intent);
                return;
        }
    }
}
