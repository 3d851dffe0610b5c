/*
 * Immutable pair of a library name and its version string, compared, hashed and printed by both
 * fields.
 */
package app.version;

import app.util.StringHelper;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // Both fields are checked for null here, so equals and hashCode can call methods on them
        // without checks.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = true;
        if (object == this) {
            return true;
        }
        if (object instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion)object;
            String otherName = other.libraryName;
            // Equal only when both the name and the version strings are equal.
            if (this.libraryName.equals(otherName)) {
                if (!this.version.equals(other.version)) {
                    result = false;
                }
                return result;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int nameHash = this.libraryName.hashCode();
        // The name hash is xor-ed with a constant and multiplied by 1000003, then xor-ed with the
        // version hash, the same mixing BackendResponse uses.
        int mixed = (nameHash ^ 0xF4243) * 1000003;
        String version = this.version;
        return mixed ^ version.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text starting with "LibraryVersion{libraryName=<name>, version=", with the
        // version added through StringHelper.append.
        return StringHelper.append(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
    }
}
