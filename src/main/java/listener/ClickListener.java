package listener;

import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.effect.EffectController;
import app.orientation.SaveImageTask;
import app.state.BaseActivity;
import app.state.DialogHost;
import app.ui.FragmentAwareListener;

import com.galnetix.pkdzzfgjpxj.R;
import com.galnetix.pkdzzfgjpxj.ralleto.activity.AlbumActivity;
import com.galnetix.pkdzzfgjpxj.ralleto.activity.ImageActivity;

import editor.BackHandler;

import java.io.File;

import task.TaskExecutor;

/**
 * The image editors' buttons (kind 2 the Uri editor AlbumActivity, 3 the path editor
 * ImageActivity): back, save, and the open panel's close and confirm.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;

    public ClickListener(int kind, BaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.image_edit_back) {
            activity.handleBack();
        } else if (id == R.id.image_edit_save) {
            // AlbumActivity saves into the gallery itself, while the path editor writes a new file
            // under the app's own Pictures folder.
            if (kind == 2) {
                ((AlbumActivity) activity).saveImageToGallery();
            } else {
                // A new photo in the app's album, named like the camera's.
                File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
                // The save runs on the shared executor, not on the click's thread.
                TaskExecutor.shared.execute(new SaveImageTask(Uri.fromFile(file), new FragmentAwareListener(activity, 2)));
            }
        } else {
            // Any kind other than 2 is treated as ImageActivity, so the cast throws for any other
            // activity.
            Fragment panel = kind == 2 ? ((AlbumActivity) activity).findVisibleFragment() : ((ImageActivity) activity).findVisibleFragment();
            // The block's buttons can still be tapped while it slides away after the panel closed.
            if (panel == null) {
                return;
            }
            // Any other id that reaches here is confirm, so the panel must implement
            // EffectController as well as BackHandler, as EditPanel does.
            if (id == R.id.image_edit_modify_controller_close) {
                ((BackHandler) panel).onBack();
            } else {
                new DialogHost(activity, (EffectController) panel).show();
            }
        }
    }
}
