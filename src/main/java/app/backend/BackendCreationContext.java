/*
 * Holds the Android context and the two clocks, wall and monotonic, that transport backends are
 * created with; all three fields are final.
 */
package app.backend;

import android.content.Context;

import clock.Clock;

public final class BackendCreationContext {
    public final Context context;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public BackendCreationContext(Context context, Clock wallClock, Clock monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
