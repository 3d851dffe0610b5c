/*
 * Allocator that calls a stored static method with the requested class and Object.class as its two
 * arguments, after checkInstantiable passes, and returns its result.
 */
package reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StaticClassMethodInvoker extends allocation.Allocator {

    public final Method method;

    public StaticClassMethodInvoker(Method method) {
        this.method = method;
    }

    @Override
    public final Object resolve(Class cls) throws IllegalAccessException, InvocationTargetException {
        allocation.Allocator.checkInstantiable(cls);
        // The null receiver requires a static method; for an instance method, invoke throws
        // NullPointerException.
        return this.method.invoke(null, new Object[]{cls, Object.class});
    }
}
