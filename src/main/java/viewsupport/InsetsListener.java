/*
 * Insets callback that uses WindowInsetsHolder instead of platform WindowInsets for both the
 * argument and the result.
 */
package viewsupport;

import android.view.View;

public interface InsetsListener {
    WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets);
}
