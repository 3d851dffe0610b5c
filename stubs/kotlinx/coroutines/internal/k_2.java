// Stand-in for kotlinx.coroutines' main dispatcher: runs each block on Android's main looper.
package kotlinx.coroutines.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k_2 implements Executor {
    public static final k_2 a = new k_2();

    @Override
    public void execute(Runnable block) {
        new Handler(Looper.getMainLooper()).post(block);
    }
}
