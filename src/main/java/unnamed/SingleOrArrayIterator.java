/*
 * The constructor used fixes the mode. Both modes move cursor the same way and differ only in what
 * they return, with the bounds left to hasNext and hasPrevious of IndexedIterator.
 */
package unnamed;

// Iterates either over a slice of an array (mode 0) or over one repeated element (mode 1).
public final class SingleOrArrayIterator extends IndexedIterator {
    public final int mode;
    public final Object source;

    public SingleOrArrayIterator(Object[] objArr, int i, int i2) {
        super(i, i2, 0);
        this.mode = 0;
        this.source = objArr;
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (hasNext()) {
                    // Reads and then advances, while previous moves back first, so next followed
                    // by previous returns the same element twice.
                    return ((Object[]) this.source)[this.cursor++];
                }
                // Past either end the iterator fails through Assert.throwNoSuchElement, and the
                // null return is reached only if that call returns.
                Assert.throwNoSuchElement();
                return null;
            default:
                if (hasNext()) {
                    this.cursor++;
                    return this.source;
                }
                Assert.throwNoSuchElement();
                return null;
        }
    }

    @Override
    public final Object previous() {
        switch (this.mode) {
            case 0:
                if (hasPrevious()) {
                    return ((Object[]) this.source)[--this.cursor];
                }
                Assert.throwNoSuchElement();
                return null;
            default:
                if (hasPrevious()) {
                    this.cursor--;
                    return this.source;
                }
                Assert.throwNoSuchElement();
                return null;
        }
    }

    public SingleOrArrayIterator(int i, Object obj) {
        super(i, 1, 0);
        this.mode = 1;
        this.source = obj;
    }
}
