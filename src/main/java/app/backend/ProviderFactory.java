/*
 * Dependency-injection factory that builds one of two objects from three providers, chosen by
 * variant: a backend creation context from a context and two clocks, or a database helper from a
 * context, a name and a version. The second and third providers change meaning with the variant,
 * so they must be wired with matching types or the casts in get throw ClassCastException.
 */
package app.backend;

import android.content.Context;

import clock.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

import storage.DatabaseHelper;

import dagger.internal.InstanceFactory;

public final class ProviderFactory implements Factory {
    // 0 builds the backend creation context, any other value the database helper
    public final int variant;
    public final Provider contextProvider;
    public final Provider clockOrNameProvider;
    public final Provider clockOrVersionProvider;

    public ProviderFactory(Provider contextProvider, Factory clockOrNameProvider, InstanceFactory clockOrVersionProvider, int variant) {
        this.variant = variant;
        this.contextProvider = contextProvider;
        this.clockOrNameProvider = clockOrNameProvider;
        this.clockOrVersionProvider = clockOrVersionProvider;
    }

    @Override
    public final Object get() {
        // Each call asks the providers again and builds a new object; nothing is cached here.
        switch (this.variant) {
            case 0: {
                Context context = (Context)contextProvider.get();
                Clock wallClock = (Clock)clockOrNameProvider.get();
                Clock monotonicClock = (Clock)clockOrVersionProvider.get();
                return new BackendCreationContext(context, wallClock, monotonicClock);
            }
            default: {
                Context context = (Context)contextProvider.get();
                String name = (String)clockOrNameProvider.get();
                // Unboxing the provided Integer throws NullPointerException if the provider yields
                // null.
                int version = (Integer)clockOrVersionProvider.get();
                return new DatabaseHelper(version, context, name);
            }
        }
    }
}
