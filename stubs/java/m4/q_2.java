// Stand-in for an obfuscated retrofit internal: a call whose callbacks run on an executor
// (retrofit's own, DefaultCallAdapterFactory.ExecutorCallbackCall, is package-private).
package m4;

import java.util.concurrent.Executor;

import retrofit2.Call;

/** Wraps a call with the executor its callbacks run on. */
public final class q_2 {
    public final Executor executor;
    public final Call<?> delegate;

    public q_2(Executor executor, Call<?> delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }
}
