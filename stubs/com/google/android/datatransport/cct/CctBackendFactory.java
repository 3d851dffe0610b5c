// Stand-in for the CCT transport backend factory: its backend keeps the context it was made from.
package com.google.android.datatransport.cct;

import app.backend.CreationContext;
import app.backend.TransportBackend;

public final class CctBackendFactory {

    public TransportBackend create(CreationContext creationContext) {
        return new CctBackend(creationContext);
    }

    public static final class CctBackend implements TransportBackend {
        public final CreationContext creationContext;

        CctBackend(CreationContext creationContext) {
            this.creationContext = creationContext;
        }
    }
}
