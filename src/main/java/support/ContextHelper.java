/*
 * getBackendFactory reads the application's manifest meta-data and returns a fresh
 * CctBackendFactory only when the CCT entry lists the requested name; a missing package, missing
 * meta-data, a missing entry or an unlisted name each yields null.
 */
package support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.Arrays;

/**
 * Finds backend factories in the application's manifest meta-data: the CCT factory's entry lists
 * the backend names it serves, comma-separated.
 */
public final class ContextHelper {
    /**
     * The meta-data key whose value lists backend names, such as "cct".
     */
    private static final String CCT_BACKEND_KEY = "backend:com.google.android.datatransport.cct.CctBackendFactory";

    public final Context context;

    public ContextHelper(Context context, int kind) {
        this.context = context;
    }

    public CctBackendFactory getBackendFactory(String name) {
        Bundle metaData;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should be found; if not, no factory.
            return null;
        }
        String names = metaData == null ? null : metaData.getString(CCT_BACKEND_KEY);
        // The names are split on commas without trimming, so a value of "cct, x" lists " x" and a
        // lookup of "x" fails.
        if (names == null || !Arrays.asList(names.split(",")).contains(name)) {
            return null;
        }
        // Each call builds a new factory.
        return new CctBackendFactory();
    }
}
