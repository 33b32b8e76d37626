/*
 * Exercises SwipeDismissBehavior through its drag callback and through ObjectWrapper, using plain
 * views. Each test gets a fresh activity, behavior, callback and view, and the listener set in the
 * initializer records every dismissed view in dismissed. The first test calls the callback's clamp
 * and position methods directly. The second drives a ViewDragHelper with touch events, so that
 * release and settling run as they would on a device. The third checks several uses of
 * ObjectWrapper.
 */
package library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.behavior.ObjectWrapper;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.behavior.SwipeDismissCallback;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import observer.Listener;
import observer.Query;
import sheet.SheetDialog;
import viewsupport.WindowInsetsHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
    private final SwipeDismissCallback callback = new SwipeDismissCallback(behavior);
    private final View view = new View(activity);
    /**
     * Filled by the listener's onDismiss, in order.
     */
    private final List<View> dismissed = new ArrayList<>();

    {
        behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
            public void onDismiss(View v) {
                dismissed.add(v);
            }

            public void onDragStateChanged(int state) {
            }
        });
    }

    @Test
    public void dragIsClampedByDirectionAndFades() {
        view.layout(0, 0, 200, 50);
        // Without this flag the RTL layout direction set below would be ignored, and the view
        // would resolve to left-to-right.
        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        new ObjectWrapper(behavior);
        // Once pointer 3 holds the view, tryCaptureView refuses pointer 4.
        callback.onViewCaptured(view, 3);
        assertFalse(callback.tryCaptureView(view, 4));
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
        // Start-to-end in left-to-right keeps left between 0 and the 200 px width: -30 becomes 0
        // and 260 becomes 200.
        assertEquals(0, callback.clampViewPositionHorizontal(view, -30, 0));
        assertEquals(200, callback.clampViewPositionHorizontal(view, 260, 0));
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // In right-to-left the range flips to -200 through 0, so -30 stays and 30 becomes 0.
        assertEquals(-30, callback.clampViewPositionHorizontal(view, -30, 0));
        assertEquals(0, callback.clampViewPositionHorizontal(view, 30, 0));
        // Vertical moves are held at the view's top, 0.
        assertEquals(0, callback.clampViewPositionVertical(view, 40, 40));
        // The fade runs from 0.1 to 0.6 of the width: 20 to 120.
        callback.onViewPositionChanged(view, 70, 0, 70, 0);
        assertEquals(0.5f, view.getAlpha(), 0.001f);
        callback.onViewPositionChanged(view, 150, 0, 80, 0);
        assertEquals(0f, view.getAlpha(), 0f);
    }

    /** Drags the view by dx through a drag helper running the callback, then lets it settle. */
    private static void drag(ViewDragHelper helper, int dx) {
        long now = SystemClock.uptimeMillis();
        // Down, move and up share one timestamp at y 10; only x changes, by dx.
        helper.processTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        helper.processTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10 + dx, 10, 0));
        helper.processTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10 + dx, 10, 0));
        // Two seconds of looper time let the settle animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void releaseSettlesToDismissOrBack() throws Exception {
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(view, new FrameLayout.LayoutParams(200, 50));
        activity.setContentView(parent);
        // Idling lays the parent out, so the view has its 200 by 50 bounds before any drag.
        shadowOf(Looper.getMainLooper()).idle();
        // Putting the test's helper into the behavior's private field means the behavior and the
        // touch events share one helper.
        java.lang.reflect.Field field = SwipeDismissBehavior.class.getDeclaredField("viewDragHelper");
        field.setAccessible(true);
        ViewDragHelper helper = ViewDragHelper.create(parent, callback);
        field.set(behavior, helper);
        // Less than half the width comes back; more goes a full width away and is dismissed.
        drag(helper, -90);
        assertEquals(0, view.getLeft());
        assertTrue(dismissed.isEmpty());
        // A drag of 120 of 200 passes the 100 px half, so the view ends one width away, at -200,
        // and the listener records it once.
        drag(helper, -120);
        assertEquals(-200, view.getLeft());
        assertEquals(List.of(view), dismissed);
        // Dragged right to the edge, there is nothing left to settle; it is dismissed all the same.
        view.offsetLeftAndRight(200);
        dismissed.clear();
        drag(helper, -200);
        assertEquals(-200, view.getLeft());
        assertEquals(List.of(view), dismissed);
    }

    @Test
    public void wrapperRolesDoTheirJobs() {
        // Laid out 300 wide, so a full-width dismissal moves the view by 300.
        view.layout(0, 0, 300, 50);
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START);
        // Built with 6 and the behavior, the wrapper's perform dismisses the view at once:
        // end-to-start moves it a full width left, to -300, fully faded, and reports it to the
        // listener.
        assertTrue(new ObjectWrapper(6, behavior).perform(view, null));
        assertEquals(-300, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0f);
        assertEquals(List.of(view), dismissed);

        // Built with 11, the wrapper's value is a listener set, and remove takes a listener back
        // out of it.
        ObjectWrapper listeners = new ObjectWrapper(11);
        Listener listener = new Listener() { };
        ((Set<Listener>) listeners.value).add(listener);
        listeners.remove(listener);
        assertTrue(((Set<?>) listeners.value).isEmpty());

        Query query = new Query() { };
        // Built with 0 and a mapper, apply wraps a non-null result in an Optional and gives an
        // empty one for null.
        assertEquals(Optional.of(query), new ObjectWrapper(0, (function.Mapper) key -> key).apply(query));
        assertEquals(Optional.empty(), new ObjectWrapper(0, (function.Mapper) key -> null).apply(query));

        SheetDialog sheet = new SheetDialog();
        ObjectWrapper insetsListener = new ObjectWrapper(4, sheet);
        WindowInsetsHolder insets = new WindowInsetsHolder();
        assertSame(insets, insetsListener.onApplyWindowInsets(view, insets));
        // Each call returns the insets it was given, and applying them twice still leaves one copy
        // of the sheet's insetsCallback in its behavior's callbacks.
        insetsListener.onApplyWindowInsets(view, insets);
        assertEquals(List.of(sheet.insetsCallback), sheet.behavior.callbacks);

        // Built with 9 and a string, toString puts the string in angle brackets.
        assertEquals("<tag>", new ObjectWrapper(9, "tag").toString());
    }
}
