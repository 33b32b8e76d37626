package camera;

import android.net.Uri;

import app.ui.FragmentAwareListener;

/**
 * One picture to take: where it is written and who is told once it is saved.
 */
public final class PhotoRequest {
    public final Uri uri;
    public final FragmentAwareListener listener;

    /**
     * Both are passed unchanged to SaveImageTask once the picture is taken.
     */
    public PhotoRequest(Uri uri, FragmentAwareListener listener) {
        this.uri = uri;
        this.listener = listener;
    }
}
