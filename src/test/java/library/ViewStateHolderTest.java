/*
 * Exercises ViewStateHolder through five constructors that each set it up for a different role.
 * The roles are: holding a root view with two child views and a kind number; caching ViewModels by
 * key in a ViewModelStore; reading last known locations from a LocationManager; measuring a widget
 * through a callback; and printing a row of nine strengths. Each test builds its own holder, so no
 * state passes between tests. Robolectric supplies the application context and the location
 * shadow.
 */
package library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.state.ViewStateHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewStateHolderTest {
    /**
     * Two empty ViewModel classes give the cache test distinct class keys. NewInstanceFactory can
     * create them because they are public static with no-argument constructors.
     */
    public static class First extends ViewModel {
    }

    public static class Second extends ViewModel {
    }

    @Test
    public void viewHolderKindHoldsItsViews() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        TextView content = new TextView(context);
        TextView title = new TextView(context);
        // The last argument is stored as kind. The three views land in value, extra and target in
        // argument order, which the assertions check by identity.
        ViewStateHolder binding = new ViewStateHolder(root, content, title, 7);
        assertEquals(7, binding.kind);
        assertSame(root, binding.value);
        assertSame(content, binding.extra);
        assertSame(title, binding.target);
    }

    @Test
    public void getKeepsOneViewModelPerClass() {
        // The store starts empty, so the first get creates a First through the factory and later
        // gets return that same instance.
        ViewStateHolder provider = new ViewStateHolder(new ViewModelStore(), new ViewModelProvider.NewInstanceFactory());
        First first = provider.get(First.class);
        assertSame(first, provider.get(First.class));
        // Another class stored under First's key is a miss and gets replaced.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + First.class.getCanonicalName();
        // The key matches the one get(First.class) looks under, so a Second now sits where First
        // was. The next get finds a model of the wrong class, creates a new First and stores it,
        // which the final assertSame shows is cached again.
        provider.getByKey(Second.class, key);
        First again = provider.get(First.class);
        assertNotSame(first, again);
        assertSame(again, provider.get(First.class));
    }

    @Test
    public void lastKnownLocationNeedsAnEnabledProvider() {
        Context context = RuntimeEnvironment.getApplication();
        LocationManager manager = context.getSystemService(LocationManager.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30);
        // The provider must be enabled before the holder reads. The stored location has latitude
        // 30, compared with zero tolerance.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        ViewStateHolder twilight = new ViewStateHolder(context, manager);
        assertEquals(30, twilight.getLastKnownLocation(LocationManager.GPS_PROVIDER).getLatitude(), 0);
        // With the same provider disabled the holder returns null, even though the last location
        // is still set on the shadow.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertNull(twilight.getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }

    @Test
    public void measureWidgetMeasuresARatioSideAsFixed() {
        // The fields set here are only inputs. The test checks what reaches the callback and what
        // the callback's results do to the widget.
        n.e_2 widget = new n.e_2();
        widget.o0 = new int[] {3, 1};
        widget.t = new int[] {4, 0};
        widget.V = 2f;
        widget.J(20);
        int[] seen = new int[4];
        // measureWidget hands the callback a measure object with its inputs filled in. The
        // callback records a, b, c and j, then writes e, f, g and i, which then show up on the
        // widget.
        boolean flag = new ViewStateHolder(new n.f_2()).measureWidget(5, widget, (w, m) -> {
            seen[0] = m.a;
            seen[1] = m.b;
            seen[2] = m.c;
            seen[3] = m.j;
            m.e = 30;
            m.f = 40;
            m.g = 7;
            m.i = true;
        });
        assertTrue(flag);
        // Expected inputs are 1 and 1, then 20 (the value passed to J), then 5 (the first argument
        // of measureWidget).
        assertArrayEquals(new int[] {1, 1, 20, 5}, seen);
        assertEquals(30, widget.n());
        assertEquals(40, widget.i());
        assertTrue(widget.E);
    }

    @Test
    public void kindTwoPrintsTheNineStrengths() {
        // With a null value the row prints empty brackets followed by null.
        ViewStateHolder row = new ViewStateHolder((l.g_2) null, null);
        assertEquals("[ ] null", row.toString());
        l.i_2 variable = new l.i_2();
        variable.h[0] = 1f;
        row.value = variable;
        // Once value holds a variable, all nine entries of its h array print in order, followed by
        // the variable's own toString.
        assertEquals("[ 1.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 ] " + variable, row.toString());
    }
}
