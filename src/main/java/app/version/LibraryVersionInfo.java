/*
 * Builds a version string such as "a/1 b/2": the pairs given at construction are joined once and
 * kept, and the registry's current pairs are appended each time the full string is asked for.
 */
package app.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {
    public final String staticVersionString;
    public final VersionRegistry versionRegistry;

    public LibraryVersionInfo(Set libraries, VersionRegistry versionRegistry) {
        this.staticVersionString = LibraryVersionInfo.joinVersions(libraries);
        this.versionRegistry = versionRegistry;
    }

    /**
     * Every element must be a LibraryVersion or the cast throws; pairs come in the set's iteration
     * order, separated by one space and with none trailing, and an empty set gives an empty
     * string.
     */
    public static String joinVersions(Set libraries) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator iterator = libraries.iterator();
        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion)iterator.next();
            stringBuilder.append(libraryVersion.libraryName);
            stringBuilder.append('/');
            stringBuilder.append(libraryVersion.version);
            if (iterator.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

    public final String getFullVersionString() {
        VersionRegistry registry = this.versionRegistry;
        Set versions;
        // The registry's set is wrapped while holding its lock; the wrapper is a view, so later
        // reads see the set as it is at that moment.
        synchronized (registry.components) {
            versions = Collections.unmodifiableSet(registry.components);
        }
        boolean empty = versions.isEmpty();
        String staticVersion = this.staticVersionString;
        // With nothing registered, the static string is returned alone, with no trailing space.
        if (empty) {
            return staticVersion;
        }
        StringBuilder builder = new StringBuilder().append(staticVersion).append(' ');
        Set currentVersions;
        // The set is wrapped again before joining; for example, static "a/1" with c/3 registered
        // gives "a/1 c/3".
        synchronized (registry.components) {
            currentVersions = Collections.unmodifiableSet(registry.components);
        }
        return builder.append(LibraryVersionInfo.joinVersions(currentVersions)).toString();
    }
}
