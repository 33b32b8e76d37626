/*
 * Keeps the platform WindowInsets given at construction for subclasses to read; its own getInsets
 * still returns no insets.
 */
package viewsupport;

import android.view.WindowInsets;

/**
 * Insets backed by the platform's WindowInsets.
 */
public abstract class InsetsImplWithPlatform extends InsetsImpl {
    public final WindowInsets platformInsets;

    public InsetsImplWithPlatform(WindowInsetsHolder host, WindowInsets platformInsets) {
        super(host);
        this.platformInsets = platformInsets;
    }
}
