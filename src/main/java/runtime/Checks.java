package runtime;

import java.io.Closeable;
import java.util.Objects;

import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Null and state checks shared by the Java code, and the coroutine launch it uses.
 */
public final class Checks {

    /**
     * Throws a NullPointerException that names the parameter when value is null; otherwise it
     * returns and does nothing.
     */
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkExpression(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * Never returns normally: every call throws.
     */
    public static void throwUninitialized(String name) {
        throw new UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }

    /**
     * Two nulls are equal; a null and a non-null are not, and equals is never called on null.
     */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * Closes after a block; an error from close is added to the block's own error when there is
     * one.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) throws java.io.IOException {
        if (closeable == null) {
            return;
        }
        // With no error from the block, an error from close is thrown to the caller as is.
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            // The close error is not thrown here: it only rides on cause as a suppressed
            // exception, so cause stays the main error.
            cause.addSuppressed(closeError);
        }
    }

    /**
     * Bit 1 of mask takes the default context, bit 2 the default start.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // A null context also falls back to the empty context. The start is always DEFAULT, so bit
        // 2 changes nothing.
        CoroutineContext used = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, used, CoroutineStart.DEFAULT, block);
    }
}
