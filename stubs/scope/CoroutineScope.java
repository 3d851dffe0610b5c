// Stand-in for a kotlinx.coroutines scope: it holds the dispatcher its coroutines run on.
package scope;

import java.util.concurrent.Executor;

public final class CoroutineScope {
    public final Executor dispatcher;

    public CoroutineScope(Executor dispatcher) {
        this.dispatcher = dispatcher;
    }
}
