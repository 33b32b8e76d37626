/*
 * Holds process-wide static values: an application context and cache storage that start null, plus
 * two strings fixed when the class loads.
 */
package app.orientation;

import android.content.Context;
import android.os.Environment;

import app.storage.CacheStorage;

public abstract class StorageConstants {

    public static Context appContext;
    public static CacheStorage cacheStorage;
    public static final String externalStoragePath;
    public static final String videoFileName;

    static {
        externalStoragePath = Environment.getExternalStorageDirectory().getPath();
        videoFileName = "MagicCamera_test.mp4";
    }

}
