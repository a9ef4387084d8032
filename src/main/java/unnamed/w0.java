/*
 * An abstract list base that answers contains, containsAll, iteration and subList using indexOf,
 * listIterator(int) and an r91 view. It leaves the edits d, c, i, h and g, each returning a w0, to
 * subclasses. e adds a whole collection through the ph2 builder from f and returns the built
 * result.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class w0 extends b0 {
    @Override
    public final boolean contains(Object element) {
        // Membership rests on indexOf, so the equality rule of indexOf decides both contains and
        // containsAll.
        return this.indexOf(element) != -1;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Iterable iterable = (Iterable)elements;
        // An empty collection is contained in any list, so the method returns true without
        // scanning.
        if(iterable instanceof Collection && ((Collection)iterable).isEmpty()) {
            return true;
        }
        for(Object element: iterable) {
            if(!this.contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        return new r91(this, fromIndex, toIndex);
    }

    public w0 e(Collection elements) {
        ph2 builder = this.f();
        builder.addAll(elements);
        return builder.d();
    }

    public abstract w0 d(Object element);

    public abstract w0 c(int index, Object element);

    public abstract ph2 f();

    public abstract w0 i(int index, Object element);

    public abstract w0 h(int index);

    public abstract w0 g(u0 predicate);

    public w0() {
        super(0);
    }
}
