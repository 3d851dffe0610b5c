package app.backend;

import android.content.Context;

import clock.Clock;

/**
 * What a backend factory gets to build the backend of one name.
 */
public final class CreationContext {
    public final Context context;
    public final Clock wallClock;
    public final Clock monotonicClock;
    public final String name;

    public CreationContext(Context context, Clock wallClock, Clock monotonicClock, String name) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.name = name;
    }
}
