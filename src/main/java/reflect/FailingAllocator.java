/*
 * Allocator whose resolve always throws UnsupportedOperationException naming the requested class.
 */
package reflect;

public final class FailingAllocator extends allocation.Allocator {

    public FailingAllocator() {
    }

    @Override
    public final Object resolve(Class cls) {
        throw new UnsupportedOperationException("Cannot allocate " + cls);
    }
}
