package gallery;

import android.os.Build;
import android.os.Environment;

/**
 * Gets the shared gallery ready for a save.
 */
public final class GalleryHelper {
    private static final GalleryHelper instance = new GalleryHelper();

    public static GalleryHelper getInstance() {
        return instance;
    }

    /**
     * Below Android 10 the gallery's pictures are files in the shared Pictures folder, which has to
     * exist.
     */
    public static void prepare() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // mkdirs returns false when the folder already exists, and that result is not needed.
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        }
    }
}
