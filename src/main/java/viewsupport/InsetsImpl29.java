package viewsupport;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/**
 * Platform insets on Android 10 (API 29), read as one Insets.
 */
public class InsetsImpl29 extends InsetsImpl28 {

    public InsetsImpl29(WindowInsetsHolder host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }

    @Override
    public Insets getInsets() {
        // Converts the platform Insets object in one call; both getSystemWindowInsets and
        // toCompatInsets need API 29.
        return Insets.toCompatInsets(platformInsets.getSystemWindowInsets());
    }
}
