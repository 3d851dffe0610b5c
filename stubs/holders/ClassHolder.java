// Stand-in for a static value of the attribution SDK that the start-up reads.
package holders;

public final class ClassHolder {
    public static Class heldClass;

    private ClassHolder() {
    }
}
