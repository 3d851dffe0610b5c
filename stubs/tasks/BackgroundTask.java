// Stand-in for the attribution SDK's deferred app-link fetch: hands the callback the campaign link,
// which is none (null) unless a test's own call set deferredLink.
package tasks;

import android.content.Context;

import java.util.function.Consumer;

public final class BackgroundTask implements Runnable {
    public static volatile String deferredLink;

    public final Consumer<String> callback;

    public BackgroundTask(Context context, String appId, Consumer<String> callback, int flags, int mask) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.accept(deferredLink);
    }
}
