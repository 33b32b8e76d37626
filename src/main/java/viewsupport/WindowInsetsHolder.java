/*
 * Wraps platform WindowInsets in an implementation chosen by SDK level and exposes its inset
 * sides, equality and the platform object. The constructor picks the impl once, and wrap adds
 * root-view data for views that have already been laid out. The getters, equals and hashCode all
 * delegate to that impl.
 */
package viewsupport;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;

import java.util.Objects;

public final class WindowInsetsHolder {
    public static final WindowInsetsHolder DEFAULT;

    static {
        // DEFAULT is the empty instance for the running SDK: InsetsImpl30.EMPTY on API 30 and
        // above, InsetsImpl.EMPTY otherwise.
        byte isApi30;
        if (Build.VERSION.SDK_INT >= 30) {
            isApi30 = 1;
        } else {
            isApi30 = 0;
        }

        WindowInsetsHolder empty;
        if (isApi30 != 0) {
            empty = InsetsImpl30.EMPTY;
        } else {
            empty = InsetsImpl.EMPTY;
        }

        DEFAULT = empty;
    }

    public final InsetsImpl impl;

    /**
     * The no-argument form builds the base InsetsImpl without any platform insets.
     */
    public WindowInsetsHolder() {
        impl = new InsetsImpl(this);
    }

    public WindowInsetsHolder(WindowInsets insets) {
        boolean isApi30;
        if (Build.VERSION.SDK_INT >= 30) {
            isApi30 = true;
        } else {
            isApi30 = false;
        }

        InsetsImpl created;
        // Implementation by SDK level: InsetsImpl30 for 30 and above, InsetsImpl29 for 29,
        // InsetsImpl28 for 28, and InsetsImplLegacy for anything lower.
        if (isApi30) {
            created = new InsetsImpl30(this, insets);
        } else {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 29) {
                created = new InsetsImpl29(this, insets);
            } else {
                boolean isApi28;
                if (sdk >= 28) {
                    isApi28 = true;
                } else {
                    isApi28 = false;
                }

                if (isApi28) {
                    created = new InsetsImpl28(this, insets);
                } else {
                    created = new InsetsImplLegacy(this, insets);
                }
            }
        }

        impl = created;
    }

    /**
     * Subtracts each consumed amount and clamps the result at zero: (10, 20, 0, 5) minus (4, 30,
     * 0, 0) gives a new (6, 0, 0, 5).
     */
    public static Insets consumeInsets(Insets insets, int left, int top, int right, int bottom) {
        int newLeft = Math.max(0, insets.left - left);
        int newTop = Math.max(0, insets.top - top);
        int newRight = Math.max(0, insets.right - right);
        int newBottom = Math.max(0, insets.bottom - bottom);
        Insets result;
        // Reuses the input box only when nothing was taken from any side.
        if (newLeft == insets.left && newTop == insets.top && newRight == insets.right && newBottom == insets.bottom) {
            result = insets;
        } else {
            result = Insets.of(newLeft, newTop, newRight, newBottom);
        }

        return result;
    }

    public static WindowInsetsHolder wrap(View view, WindowInsets insets) {
        WindowInsetsHolder holder = new WindowInsetsHolder(Objects.requireNonNull(insets));
        // Root insets and the root view are set only for a non-null view that has been laid out;
        // otherwise the holder carries just the given insets. A null insets throws before any of
        // this.
        if (view != null) {
            if (ViewCompat.isLaidOut(view)) {
                holder.impl.setRootInsets(ViewInsetsHelper.getRootInsets(view));
                holder.impl.onRootViewAttached(view.getRootView());
            }
        }

        return holder;
    }

    public final int getBottom() {
        return impl.getInsets().bottom;
    }

    public final int getLeft() {
        return impl.getInsets().left;
    }

    public final int getRight() {
        return impl.getInsets().right;
    }

    public final int getTop() {
        return impl.getInsets().top;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WindowInsetsHolder)) {
            return false;
        } else {
            return Objects.equals(impl, ((WindowInsetsHolder) other).impl);
        }
    }

    public final WindowInsets toWindowInsets() {
        InsetsImpl current = impl;
        Object platform;
        // Only implementations that keep a platform object can convert back; any other impl yields
        // null.
        if (current instanceof InsetsImplWithPlatform) {
            platform = ((InsetsImplWithPlatform) current).platformInsets;
        } else {
            platform = null;
        }

        return (WindowInsets) platform;
    }

    public final int hashCode() {
        InsetsImpl current = impl;
        int hash;
        // A null impl hashes to 0, which matches equals, since Objects.equals treats two null
        // impls as equal.
        if (current == null) {
            hash = 0;
        } else {
            hash = current.hashCode();
        }

        return hash;
    }
}
