// Stand-in for the obfuscated ad SDK helper com.bytedance.pangle.provider.c_2, which reads the
// status-bar insets.
package com.bytedance.pangle.provider;

import android.graphics.Insets;
import android.view.WindowInsets;

/**
 * Status-bar insets of a WindowInsets (API 30 and above).
 */
public final class c_2 {
    public static Insets c(WindowInsets insets) {
        return insets.getInsets(WindowInsets.Type.statusBars());
    }
}
