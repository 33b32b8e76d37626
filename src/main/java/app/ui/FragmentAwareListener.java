package app.ui;

import android.app.Activity;

import app.orientation.SaveContext;

/**
 * Tells a screen that its picture was saved: kind 0 the main screen, 1 the editor of a gallery
 * Uri (ralleto AlbumActivity), any other the editor of a file path (ImageActivity).
 */
public final class FragmentAwareListener implements SaveContext {
    public final int kind;
    /**
     * The screen itself, cast to its class by kind.
     */
    public final Activity activity;

    /**
     * Activity comes first, kind second; a kind that does not match the activity's class makes the
     * cast fail.
     */
    public FragmentAwareListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
