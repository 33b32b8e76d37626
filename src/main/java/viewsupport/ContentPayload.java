package viewsupport;

import app.state.ContentWrapper;

/**
 * Content given to a view, as the ContentCallback sees it.
 */
public final class ContentPayload {
    public final ContentWrapper wrapper;

    /**
     * Stores the reference as given, with no null check or copy.
     */
    public ContentPayload(ContentWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
