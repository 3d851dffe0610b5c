package app.version;

import java.util.HashSet;
import java.util.Set;

/**
 * Library versions registered while the app runs; LibraryVersionInfo reports them after its own.
 */
public final class VersionRegistry {
    public final Set<LibraryVersion> components = new HashSet<>();
}
