/*
 * Allocator that creates objects by reflectively calling a stored instance method on a stored
 * receiver, passing the requested class as its only argument.
 */
package reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class InstanceMethodInvoker extends allocation.Allocator {

    public final Method method;
    public final Object receiver;

    public InstanceMethodInvoker(Method method, Object receiver) {
        this.method = method;
        this.receiver = receiver;
    }

    @Override
    public final Object resolve(Class cls) throws IllegalAccessException, InvocationTargetException {
        allocation.Allocator.checkInstantiable(cls);
        // Runs only after checkInstantiable returns; reflection failures propagate as
        // IllegalAccessException or InvocationTargetException.
        return this.method.invoke(this.receiver, new Object[]{cls});
    }
}
