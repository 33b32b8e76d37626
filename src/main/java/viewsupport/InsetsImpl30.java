package viewsupport;

import android.view.WindowInsets;

/**
 * Platform insets on Android 11 (API 30) and later.
 */
public class InsetsImpl30 extends InsetsImpl29 {
    /** A holder of the platform's consumed (empty) insets. */
    public static final WindowInsetsHolder EMPTY = new WindowInsetsHolder(WindowInsets.CONSUMED);

    /**
     * Reads insets as InsetsImpl29 does; only its EMPTY holder differs.
     */
    public InsetsImpl30(WindowInsetsHolder host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }
}
