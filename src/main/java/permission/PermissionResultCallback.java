package permission;

import androidx.activity.result.ActivityResultCallback;

import com.galnetix.pkdzzfgjpxj.AlbumActivity;
import com.galnetix.pkdzzfgjpxj.MainActivity;

/**
 * Result of a runtime permission request: the tip popup goes away and, when granted, what asked
 * carries on; kind 3 MainActivity opens the lens, kind 2 AlbumActivity saves the selection.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final Object activity;

    public PermissionResultCallback(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // Any kind other than 3 is cast to AlbumActivity.
        if (kind == 3) {
            MainActivity mainActivity = (MainActivity) activity;
            // The popup is dismissed on both outcomes; the field is null when no popup was shown.
            if (mainActivity.permissionPopup != null) {
                mainActivity.permissionPopup.dismiss();
            }
            // animatorStarted keeps a repeated grant from opening the camera and running the lens
            // animation a second time.
            if (granted && !mainActivity.animatorStarted) {
                mainActivity.magicEngine.openCamera();
                mainActivity.openLensAnimator.start();
                mainActivity.animatorStarted = true;
            }
        } else {
            AlbumActivity albumActivity = (AlbumActivity) activity;
            if (albumActivity.permissionPopup != null) {
                albumActivity.permissionPopup.dismiss();
            }
            // On denial, nothing more happens and the selection stays unsaved.
            if (granted) {
                albumActivity.checkStoragePermission();
            }
        }
    }
}
