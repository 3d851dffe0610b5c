/*
 * Supplies a library's version string, worked out from an Android Context.
 */
package app.version;

import android.content.Context;

public interface VersionProvider {
    public String getVersion(Context context);
}
