// Stand-in for kotlinx.coroutines' CoroutineScope(context) factory.
package scope;

import java.util.concurrent.Executor;

public final class ScopeFactory {

    private ScopeFactory() {
    }

    /**
     * Keeps only the dispatcher, whereas kotlinx.coroutines' CoroutineScope(context) also adds a
     * Job when none is given.
     */
    public static CoroutineScope create(Executor dispatcher) {
        return new CoroutineScope(dispatcher);
    }
}
