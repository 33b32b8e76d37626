package viewsupport;

import android.view.View;
import android.view.WindowInsets;

/**
 * Reads the insets of the window a view is attached to.
 */
public final class ViewInsetsHelper {

    /** The root window insets of the view, or null when it is not attached. */
    public static WindowInsetsHolder getRootInsets(View view) {
        // This is null until the view is attached to a window, and that null is passed on rather
        // than wrapped.
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new WindowInsetsHolder(insets);
    }
}
