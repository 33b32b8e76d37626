package app.ui;

import androidx.activity.OnBackPressedCallback;

import com.galnetix.pkdzzfgjpxj.AlbumActivity;

/**
 * The album's back handling: in edit mode back leaves it, otherwise it closes the album.
 */
public final class AlbumBackCallback extends OnBackPressedCallback {
    public final AlbumActivity activity;

    public AlbumBackCallback(AlbumActivity activity) {
        // Enabled from the start, so it takes every back press while registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // Back only leaves selection mode and keeps the album open.
        if (activity.albumAdapter.selectionMode) {
            activity.toggleEditMode();
        } else {
            activity.finish();
        }
    }
}
