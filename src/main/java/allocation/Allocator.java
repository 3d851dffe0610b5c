package allocation;

import java.lang.reflect.Modifier;

/**
 * Makes an instance of a class by some means other than its constructor.
 */
public abstract class Allocator {

    public abstract Object resolve(Class cls) throws Exception;

    /** Refuses what no allocation can make: an interface or an abstract class. */
    public static void checkInstantiable(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Cannot allocate interface " + cls.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Cannot allocate abstract class " + cls.getName());
        }
    }
}
