/*
 * Walks a view tree in post-order for unhandled key dispatch, descending only into views recorded
 * in pendingViews. Children are visited from last to first before the view itself. At each pending
 * view, the listener list stored under R.id.tag_unhandled_key_listeners is consulted.
 */
package viewsupport;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.galnetix.pkdzzfgjpxj.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {
    public static final ArrayList sharedListeners = new ArrayList();
    public WeakHashMap pendingViews = null;
    public SparseArray keyListeners = null;
    public WeakReference focusedRef = null;

    public final View dispatchUnhandled(View view) {
        WeakHashMap pending = pendingViews;
        // A null map, or a view that is not in it, ends the walk for that branch, so unrecorded
        // subtrees are never visited.
        if (pending != null && pending.containsKey(view)) {
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;

                for (int index = group.getChildCount() - 1; index >= 0; --index) {
                    View handled = dispatchUnhandled(group.getChildAt(index));
                    if (handled != null) {
                        return handled;
                    }
                }
            }

            dispatchUnhandledKey(view);
        }

        return null;
    }

    public static void dispatchUnhandledKey(View view) {
        ArrayList listeners = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
        if (listeners != null) {
            // An absent or empty list leaves the view without any effect.
            int last = listeners.size() - 1;
            if (last >= 0) {
                throw new ClassCastException(listeners.get(last) + " is not a key listener");
            }
        }

    }
}
