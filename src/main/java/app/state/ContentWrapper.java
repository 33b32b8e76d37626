package app.state;

import android.view.ContentInfo;

/**
 * Holds a platform ContentInfo for ContentPayload.
 */
public final class ContentWrapper {
    public final ContentInfo info;

    public ContentWrapper(ContentInfo info) {
        this.info = info;
    }

    /** The platform content this wraps. */
    public ContentInfo toContentInfo() {
        // Returns the same instance given to the constructor.
        return info;
    }
}
