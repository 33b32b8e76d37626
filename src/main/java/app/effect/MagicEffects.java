package app.effect;

import android.view.View;

import app.orientation.StorageConstants;

/**
 * Stand-in for the GL effect renderer: draws the editor's picture again after an edit is kept; the
 * picture itself stays as it was given.
 */
public final class MagicEffects {
    private static final MagicEffects instance = new MagicEffects();

    public static MagicEffects getInstance() {
        return instance;
    }

    /**
     * Needs cacheStorage to be a View, or the cast throws; invalidate only queues a redraw.
     */
    public void apply() {
        ((View) StorageConstants.cacheStorage).invalidate();
    }
}
