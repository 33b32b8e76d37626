package viewsupport;

import android.view.View;

import androidx.core.graphics.Insets;

/**
 * The insets behind a WindowInsetsHolder; this base holds none. Two are equal when their insets
 * are.
 */
public class InsetsImpl {
    /** A holder with no insets. */
    public static final WindowInsetsHolder EMPTY = new WindowInsetsHolder();

    /**
     * The holder these insets belong to; it is fixed at construction.
     */
    public final WindowInsetsHolder host;
    /** The insets of the window's root view, set once the view is laid out. */
    public WindowInsetsHolder rootInsets;
    public View rootView;

    public InsetsImpl(WindowInsetsHolder host) {
        this.host = host;
    }

    /** The system window insets. */
    public Insets getInsets() {
        // Subclasses backed by platform insets override this; the base always reports Insets.NONE.
        return Insets.NONE;
    }

    public void setRootInsets(WindowInsetsHolder rootInsets) {
        this.rootInsets = rootInsets;
    }

    public void onRootViewAttached(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public boolean equals(Object other) {
        // Compares only the inset values, not the class or the host, so a legacy impl and an API
        // 29 impl with the same insets are equal.
        return other instanceof InsetsImpl && getInsets().equals(((InsetsImpl) other).getInsets());
    }

    @Override
    public int hashCode() {
        // Matches equals: equal insets give equal hash codes.
        return getInsets().hashCode();
    }
}
