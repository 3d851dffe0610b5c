// Stand-in for kotlinx.coroutines' main dispatcher: runs each block on Android's main looper.
package dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainDispatcher implements Executor {
    public static final MainDispatcher INSTANCE = new MainDispatcher();

    @Override
    public void execute(Runnable block) {
        new Handler(Looper.getMainLooper()).post(block);
    }
}
