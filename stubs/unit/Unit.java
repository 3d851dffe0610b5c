// Stand-in for the Kotlin Unit value.
package unit;

public enum Unit {
    INSTANCE
}
