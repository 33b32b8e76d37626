/*
 * Builds the system window insets from the platform's four separate side getters. The API 28
 * subclass keeps this reading, and the API 29 subclass replaces it with a single
 * getSystemWindowInsets call.
 */
package viewsupport;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/**
 * Platform insets below Android 9, read side by side.
 */
public class InsetsImplLegacy extends InsetsImplWithPlatform {

    public InsetsImplLegacy(WindowInsetsHolder host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }

    @Override
    public Insets getInsets() {
        return Insets.of(platformInsets.getSystemWindowInsetLeft(),
                platformInsets.getSystemWindowInsetTop(),
                platformInsets.getSystemWindowInsetRight(),
                platformInsets.getSystemWindowInsetBottom());
    }
}
