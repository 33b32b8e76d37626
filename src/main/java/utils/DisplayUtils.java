/*
 * Multiplies dp by the display density: 10 dp at density 3 gives 30 px.
 */
package utils;

import android.content.Context;

/**
 * Converts screen units.
 */
public final class DisplayUtils {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
