package viewsupport;

import android.view.View;

/**
 * Receives content given to a view; returns what it did not consume, or null when it took all.
 */
public interface ContentCallback {
    /**
     * Returning the payload given, unchanged, leaves all of it unconsumed.
     */
    ContentPayload onReceive(View view, ContentPayload payload);
}
