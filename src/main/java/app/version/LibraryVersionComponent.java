/*
 * Component factory that builds a LibraryVersion for a fixed library name, asking the version
 * provider for the version with the Context taken from the container.
 */
package app.version;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;

public final class LibraryVersionComponent
implements ComponentFactory {
    public final String libraryName;
    public final VersionProvider versionProvider;

    public LibraryVersionComponent(String libraryName, VersionProvider versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }

    @Override
    public final Object create(ComponentContainer container) {
        Context context = (Context)container.get(Context.class);
        // If the provider returns null, the LibraryVersion constructor throws
        // NullPointerException.
        String version = this.versionProvider.getVersion(context);
        return new LibraryVersion(this.libraryName, version);
    }
}
