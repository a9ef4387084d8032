/*
 * A Gson UnsafeAllocator that never creates an instance.
 */
package unnamed;

public final class UnsupportedAllocatorFactory extends com.google.gson.internal.UnsafeAllocator {
    @Override
    public final Object newInstance(Class cls) {
        // Every call throws, and the message names the requested class.
        throw new UnsupportedOperationException("Cannot allocate " + cls);
    }
}
