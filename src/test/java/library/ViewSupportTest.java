/*
 * Checks four view-support helpers under Robolectric. These are WindowInsetsHolder's inset
 * arithmetic, wrapping and equality; ContentReceiverListener's handling of a callback's result;
 * UnhandledKeyDispatcher's walk over a view tree; and SavedStateBase's round trip through a
 * Parcel. The view field serves several tests as a plain child or as the view being wrapped. The
 * written helper gives each saved-state check a parcel rewound to its start.
 */
package library;

import static org.junit.Assert.*;

import android.content.ClipData;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;

import app.state.ContentWrapper;
import app.state2.SavedStateBase;

import com.galnetix.pkdzzfgjpxj.R;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import viewsupport.ContentPayload;
import viewsupport.ContentReceiverListener;
import viewsupport.UnhandledKeyDispatcher;
import viewsupport.WindowInsetsHolder;

@RunWith(RobolectricTestRunner.class)
public class ViewSupportTest {
    /**
     * JUnit creates a new test instance for each test, so laying out this view in one test does
     * not carry over to another.
     */
    private final View view = new View(RuntimeEnvironment.getApplication());

    /**
     * Builds platform insets with only the system-window insets set; the holder's getters are
     * checked against these values.
     */
    private static WindowInsets insets(int left, int top, int right, int bottom) {
        return new WindowInsets.Builder()
                .setSystemWindowInsets(android.graphics.Insets.of(left, top, right, bottom)).build();
    }

    @Test
    public void insetsHolderReadsConsumesAndCompares() {
        Insets box = Insets.of(10, 10, 10, 10);
        // Each side loses its amount, floored at zero. Left gives 10-4=6, top gives 10-15, which
        // becomes 0, and right and bottom keep 10.
        assertEquals(Insets.of(6, 0, 10, 10), WindowInsetsHolder.consumeInsets(box, 4, 15, 0, 0));
        assertEquals(Insets.of(5, 5, 5, 5), WindowInsetsHolder.consumeInsets(box, 5, 5, 5, 5));
        // Kept when nothing is consumed.
        assertSame(box, WindowInsetsHolder.consumeInsets(box, 0, 0, 0, 0));

        WindowInsets platform = insets(1, 2, 3, 4);
        WindowInsetsHolder holder = WindowInsetsHolder.wrap(view, platform);
        assertEquals(List.of(1, 2, 3, 4), List.of(holder.getLeft(), holder.getTop(), holder.getRight(), holder.getBottom()));
        assertSame(platform, holder.toWindowInsets());
        // Before layout, wrap leaves rootView null. After the view is laid out to 10 by 10, a new
        // wrap records the view itself.
        assertNull(holder.impl.rootView);
        view.layout(0, 0, 10, 10);
        assertSame(view, WindowInsetsHolder.wrap(view, platform).impl.rootView);

        // Two wraps of equal insets compare equal with equal hashes, even though they hold
        // separate WindowInsets objects. Changing only the bottom from 4 to 5 breaks equality.
        WindowInsetsHolder same = WindowInsetsHolder.wrap(null, insets(1, 2, 3, 4));
        assertEquals(holder, same);
        assertEquals(holder.hashCode(), same.hashCode());
        assertNotEquals(holder, WindowInsetsHolder.wrap(null, insets(1, 2, 3, 5)));
    }

    @Test
    public void contentPassesThroughTheCallback() {
        ContentInfo info = new ContentInfo.Builder(ClipData.newPlainText("l", "a"), ContentInfo.SOURCE_APP).build();
        ContentInfo other = new ContentInfo.Builder(ClipData.newPlainText("l", "b"), ContentInfo.SOURCE_APP).build();
        // The listener returns whatever ContentInfo the callback's payload carries. Handing the
        // payload straight back returns the same info, null gives null, and a new payload wrapping
        // other gives other.
        assertSame(info, new ContentReceiverListener((v, payload) -> payload).onReceiveContent(view, info));
        assertNull(new ContentReceiverListener((v, payload) -> null).onReceiveContent(view, info));
        assertSame(other, new ContentReceiverListener(
                (v, payload) -> new ContentPayload(new ContentWrapper(other))).onReceiveContent(view, info));
    }

    @Test
    public void unhandledKeysWalkChildrenLastToFirst() {
        FrameLayout group = new FrameLayout(view.getContext());
        View first = new View(view.getContext());
        group.addView(first);
        group.addView(view);
        // Both views carry a listener list under the unhandled-key tag, but the entries are plain
        // strings. Casting one to a key listener fails, and the failing entry's text shows which
        // view was visited first.
        first.setTag(R.id.tag_unhandled_key_listeners, new ArrayList<>(List.of("first")));
        view.setTag(R.id.tag_unhandled_key_listeners, new ArrayList<>(List.of("last")));
        UnhandledKeyDispatcher dispatcher = new UnhandledKeyDispatcher();
        dispatcher.pendingViews = new WeakHashMap<>();
        // With no pending views the dispatcher finds nothing to call and returns null.
        assertNull(dispatcher.dispatchUnhandled(group));
        for (View pending : List.of(group, first, view)) {
            dispatcher.pendingViews.put(pending, null);
        }
        // Once all three views are pending, the exception names last, the second child. So
        // children are visited from last to first, and the walk stops at the first cast that
        // fails.
        ClassCastException thrown = assertThrows(ClassCastException.class, () -> dispatcher.dispatchUnhandled(group));
        assertEquals("last is not a key listener", thrown.getMessage());
    }

    /** A parcel holding the state, ready to read. */
    private static Parcel written(SavedStateBase state) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinds to the start so the reader sees the data just written.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void savedStateKeepsItsSuperStateThroughAParcel() {
        Bundle superState = new Bundle();
        superState.putString("k", "v");
        // The state is written with its Bundle superState and read back through the parcel
        // constructor with this class's loader, so the Bundle's entry survives.
        Parcel parcel = written(new SavedStateBase(superState) { });
        SavedStateBase read = new SavedStateBase(parcel, getClass().getClassLoader()) { };
        assertEquals("v", ((Bundle) read.superState).getString("k"));
        // The empty state is written as no state and read back as the empty state.
        SavedStateBase empty = new SavedStateBase(SavedStateBase.EMPTY_STATE) { };
        // Built from EMPTY_STATE, the state holds no superState.
        assertNull(empty.superState);
        // There are two routes back, both checked by identity. The parcel constructor stores
        // EMPTY_STATE as its superState, and CREATOR returns EMPTY_STATE as the whole object.
        assertSame(SavedStateBase.EMPTY_STATE, new SavedStateBase(written(empty), null) { }.superState);
        assertSame(SavedStateBase.EMPTY_STATE, SavedStateBase.CREATOR.createFromParcel(written(SavedStateBase.EMPTY_STATE)));
        // A null superState is refused with IllegalArgumentException, unlike EMPTY_STATE.
        assertThrows(IllegalArgumentException.class, () -> new SavedStateBase((Parcelable) null) { });
    }
}
