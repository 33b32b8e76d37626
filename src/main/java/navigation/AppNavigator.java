package navigation;

import android.view.SurfaceView;

import app.orientation.StorageConstants;

import com.galnetix.pkdzzfgjpxj.ralleto.core.widget.MagicImageView;

import magic.MagicEngine;

/**
 * Sets up the engine of a screen and what its saves read: the app context and the view whose
 * picture a save takes.
 */
public final class AppNavigator {

    /**
     * The camera hands its pictures to the save itself, so no editor view stays behind.
     */
    public static MagicEngine createMagicEngine(SurfaceView surfaceView) {
        // The application context is used rather than the view's, so the static field keeps no
        // activity alive.
        StorageConstants.appContext = surfaceView.getContext().getApplicationContext();
        // Cleared so that StorageConstants keeps no reference to an earlier editor's view.
        StorageConstants.cacheStorage = null;
        return new MagicEngine(surfaceView);
    }

    public static void setup(MagicImageView magicImageView) {
        StorageConstants.appContext = magicImageView.getContext().getApplicationContext();
        // This replaces the previous editor's view, so a save reads only the editor set up last.
        StorageConstants.cacheStorage = magicImageView;
    }
}
