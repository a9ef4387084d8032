package unnamed;

/**
 * Allocator that refuses every request by throwing UnsupportedOperationException naming the class.
 */
public final class UnsupportedAllocatorFactory extends Allocator {
    @Override
    public final Object allocate(Class cls) {
        throw new UnsupportedOperationException("Cannot allocate " + cls);
    }
}
