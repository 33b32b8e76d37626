package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Test side of the backend stand-in: starts it, and waits for replies, which Retrofit delivers on
 * the main looper as on a device (surefire sets java.vm.name=Dalvik, see pom.xml).
 */
public final class Backend {
    public static void start() throws Exception {
        BackendServer.start();
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    public static void await(BooleanSupplier condition) {
        // Ten seconds from the first check.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeps 20 ms between rounds so replies from the server threads can reach the looper.
            LockSupport.parkNanos(20_000_000L);
        }
    }
}
