/*
 * Inherits the legacy four-getter reading unchanged and adds no behaviour of its own.
 */
package viewsupport;

import android.view.WindowInsets;

/**
 * Platform insets on Android 9 (API 28).
 */
public class InsetsImpl28 extends InsetsImplLegacy {

    public InsetsImpl28(WindowInsetsHolder host, WindowInsets platformInsets) {
        super(host, platformInsets);
    }
}
