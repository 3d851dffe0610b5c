/*
 * Allocator that calls a stored static method with the requested class and a fixed int set at
 * construction, after checkInstantiable passes.
 */
package reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StaticIntMethodInvoker extends allocation.Allocator {

    public final Method method;
    public final int value;

    /**
     * The int comes before the Method here, the reverse of the field declaration order.
     */
    public StaticIntMethodInvoker(int value, Method method) {
        this.method = method;
        this.value = value;
    }

    @Override
    public final Object resolve(Class cls) throws IllegalAccessException, InvocationTargetException {
        allocation.Allocator.checkInstantiable(cls);
        // value is autoboxed to Integer for the argument array, and Method.invoke unboxes it for
        // an int parameter.
        return this.method.invoke(null, new Object[]{cls, this.value});
    }
}
