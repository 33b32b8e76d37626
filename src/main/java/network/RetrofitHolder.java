package network;

import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

import retrofit2.Retrofit;

/**
 * The app's one Retrofit instance, set by LauncherActivity, and the shared window setup.
 */
public final class RetrofitHolder {
    public static Retrofit retrofit;

    /**
     * Transparent status bar with the content drawn under it; each screen's statusBar placeholder
     * then takes the inset height.
     */
    public static void setupWindow(Window window) {
        // Content now lays out under the status bar, so each screen must pad itself with the
        // inset.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
