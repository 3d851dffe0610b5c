// Stand-in for the advertising-ID service: one random ID made per process.
package adid;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

import services.ServicesException;

public final class AdIdClient {
    private static final AdIdClient INFO = new AdIdClient(UUID.randomUUID().toString());

    public final String id;

    private AdIdClient(String id) {
        this.id = id;
    }

    public static AdIdClient getInfo(Context context) throws IOException, ServicesException {
        return INFO;
    }
}
