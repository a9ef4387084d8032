/*
 * Yields its one value once. A second next() calls Assert.throwNoSuchElement, and the null after
 * it is returned only if that call returns.
 */
package unnamed;

public final class SingleValueIterator extends ReadOnlyIterator {
    public final Object value;
    public boolean consumed;

    public SingleValueIterator(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean hasNext() {
        return !consumed;
    }

    @Override
    public final Object next() {
        if (consumed) {
            Assert.throwNoSuchElement();
            return null;
        }
        consumed = true;
        return value;
    }
}
