// Stand-in for kotlinx.coroutines' Dispatchers holder: the background dispatcher's instance.
package dispatch;

import kotlinx.coroutines.scheduling.d_2;

public final class DispatcherHolder {
    public static final d_2 dispatcher = new d_2();

    private DispatcherHolder() {
    }
}
