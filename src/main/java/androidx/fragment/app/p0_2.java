package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.galnetix.pkdzzfgjpxj.AlbumActivity;

/**
 * The album's back handling: in edit mode back leaves it, otherwise it closes the album.
 */
public final class p0_2 extends OnBackPressedCallback {
    public final AlbumActivity activity;

    public p0_2(AlbumActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (activity.albumAdapter.selectionMode) {
            activity.toggleEditMode();
        } else {
            activity.finish();
        }
    }
}
