// Stand-in for kotlinx.coroutines' Dispatchers holder: the background dispatcher's instance.
package dispatch;

public final class DispatcherHolder {
    public static final BackgroundDispatcher dispatcher = new BackgroundDispatcher();

    private DispatcherHolder() {
    }
}
