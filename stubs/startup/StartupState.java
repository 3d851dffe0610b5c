// Stand-in for a static value of the attribution SDK that the start-up reads.
package startup;

public final class StartupState {
    public static int initMarker;

    private StartupState() {
    }
}
