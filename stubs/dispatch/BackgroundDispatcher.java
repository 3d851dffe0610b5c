// Stand-in for kotlinx.coroutines' background (IO) dispatcher: a pool of worker threads.
package dispatch;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundDispatcher implements Executor {
    private final ExecutorService workers = Executors.newCachedThreadPool();

    @Override
    public void execute(Runnable block) {
        workers.execute(block);
    }
}
