// Stand-in for an obfuscated retrofit internal: a call whose callbacks run on an executor.
package m4;

import java.util.concurrent.Executor;

/** Wraps a call with the executor its callbacks run on. */
public final class q_2 implements d0_2 {
    public final Executor executor;
    public final d0_2 delegate;

    public q_2(Executor executor, d0_2 delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }
}
