/*
 * Hands out transport backends by name, creating each on first request from a factory found
 * through the helper and caching it in the map, so later calls for the same name return the same
 * instance.
 */
package app.backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

import support.ContextHelper;

public final class BackendRegistry {
    public final BackendCreationContext creationContext;
    public final HashMap backends;
    public final ContextHelper factories;

    public BackendRegistry(Context context, BackendCreationContext creationContext) {
        ContextHelper contextHelper = new ContextHelper(context, 18);
        this.backends = new HashMap<>();
        this.factories = contextHelper;
        this.creationContext = creationContext;
    }

    /**
     * Synchronized so two threads asking for the same new name cannot both create and store a
     * backend.
     */
    public final synchronized TransportBackend getBackend(String name) {
        if (this.backends.containsKey(name)) {
            return (TransportBackend)this.backends.get(name);
        }
        CctBackendFactory factory = this.factories.getBackendFactory(name);
        // With no factory for this name, null is returned and nothing is cached, so a later call
        // looks the name up again.
        if (factory == null) {
            return null;
        }
        BackendCreationContext backendCreationContext = this.creationContext;
        // Each backend gets the shared context and clocks plus its own name.
        TransportBackend backend = factory.create(new CreationContext(backendCreationContext.context, backendCreationContext.wallClock, backendCreationContext.monotonicClock, name));
        this.backends.put(name, backend);
        return backend;
    }
}
