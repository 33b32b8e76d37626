package viewsupport;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Values kept per view without keeping the views alive.
 */
public final class ViewStore {
    public static final WeakHashMap<View, Object> tagMap = new WeakHashMap<>();
}
