// Stand-in for an obfuscated material internal: the sheet callback that applies window insets to
// the sheet's container.
package sheet;

import android.view.View;

import viewsupport.WindowInsetsHolder;

/** Keeps the container and the insets to apply to it. */
public final class InsetsSheetCallback extends SheetCallback {
    public final View container;
    public final WindowInsetsHolder insets;

    public InsetsSheetCallback(View container, WindowInsetsHolder insets) {
        this.container = container;
        this.insets = insets;
    }
}
