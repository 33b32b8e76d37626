package app.storage;

import android.graphics.Bitmap;

/**
 * A view holding the picture being edited; a save writes this picture.
 */
public interface CacheStorage {
    /**
     * A save writes whatever this returns at the time it runs.
     */
    Bitmap getBitmap();
}
