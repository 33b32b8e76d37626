package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.galnetix.pkdzzfgjpxj.protocol.MeActivity;
import com.galnetix.pkdzzfgjpxj.ralleto.activity.AlbumActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/**
 * Click handler of several screens; kind 0 opens the "me" screen, 1 closes the protocol screen, 2
 * (the privacy dialog's refusal) closes the launcher, 3 opens the last shot in the editor.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Context context;
    public final int kind;

    public NavigationClickListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                MeActivity.navigator.start(context);
                return;
            case 1:
            // Both kinds just finish the screen; context must be an Activity.
            case 2:
                ((Activity) context).finish();
                return;
            default:
                // Photos are named by epoch millis, so the greatest name is the newest.
                File[] files = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
                // listFiles gives null on an I/O error or a missing folder; an empty folder opens
                // nothing.
                if (files == null || files.length == 0) {
                    return;
                }
                // File compares path strings character by character, so numeric names order
                // correctly only at equal length.
                File newest = Collections.max(Arrays.asList(files));
                Intent intent = new Intent(context, AlbumActivity.class);
                // The file Uri travels as a Parcelable extra under "imageUrl".
                intent.putExtra("imageUrl", Uri.fromFile(newest));
                context.startActivity(intent);
        }
    }
}
