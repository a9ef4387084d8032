/*
 * Presents the elements of a backing collection that pass a predicate as a Set view. Reads filter
 * on the fly, and writes go through to the backing collection. Adds are checked against the
 * predicate, while removals and clear touch only passing elements, so failing elements in the
 * backing collection stay as they were. size, isEmpty and contains query the backing collection on
 * each call, so their results follow later changes to it.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public class FilteredSet<E> extends AbstractCollection<E> implements Set<E> {
    public final Collection<E> unfiltered;
    public final Predicate predicate;

    public FilteredSet(Collection<E> collection, Predicate filter) {
        this.unfiltered = collection;
        this.predicate = filter;
    }

    @Override
    public final boolean add(E element) {
        // A rejected element goes to Assert.failArgument and is not added to the backing
        // collection.
        if (this.predicate.apply(element)) {
            return this.unfiltered.add(element);
        }
        Assert.failArgument();
        return false;
    }

    @Override
    public final boolean addAll(Collection<? extends E> collection) {
        // Checks every element before any is added, so one rejected element leaves the backing
        // collection unchanged.
        for (Object element : collection) {
            if (!this.predicate.apply(element)) {
                Assert.failArgument();
                return false;
            }
        }
        return this.unfiltered.addAll(collection);
    }

    @Override
    public final void clear() {
        Collection<E> collection = this.unfiltered;
        boolean randomAccess = collection instanceof RandomAccess;
        Predicate filter = this.predicate;
        // For random-access lists, elements that fail the predicate are shifted down over removed
        // ones, and the tail is cut off in one subList call. For [a, B, c, D] where B and D pass,
        // c moves to slot 1, kept becomes 2, and subList(2, 4) is cleared, leaving [a, c].
        if (randomAccess && (collection instanceof List)) {
            List list = (List) collection;
            int size = list.size();
            int kept = 0;
            for (int index = 0; index < size; index++) {
                Object element = list.get(index);
                if (!filter.apply(element)) {
                    if (index > kept) {
                        try {
                            list.set(kept, element);
                        } catch (UnsupportedOperationException | IllegalArgumentException e) {
                            // If the list rejects set, the work so far is handed over with the
                            // current kept and index positions.
                            ListFilters.removeFromRandomAccess(list, filter, kept, index);
                            return;
                        }
                    }
                    kept++;
                }
            }
            list.subList(kept, list.size()).clear();
            return;
        }
        // Other collections remove each passing element through their own iterator.
        Iterator<E> it = collection.iterator();
        while (it.hasNext()) {
            if (filter.apply(it.next())) {
                it.remove();
            }
        }
    }

    @Override
    public final boolean contains(Object element) {
        Collection<E> collection = this.unfiltered;
        collection.getClass();
        boolean contained = false;
        try {
            // A backing collection that refuses the query's type or a null reports the element as
            // not contained instead of throwing.
            contained = collection.contains(element);
        } catch (ClassCastException | NullPointerException e) {
        }
        // The predicate is applied only to elements the backing collection holds.
        return contained && this.predicate.apply(element);
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        for (Object element : collection) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        return CoroutineHelper.setEquals(this, other);
    }

    @Override
    public final int hashCode() {
        return CoroutineHelper.setHashCode(this);
    }

    // Empty when no element of the backing collection passes the predicate.
    @Override
    public final boolean isEmpty() {
        Iterator<E> it = this.unfiltered.iterator();
        Predicate filter = this.predicate;
        int index = 0;
        while (true) {
            if (it.hasNext()) {
                if (filter.apply(it.next())) {
                    index = -1;
                    break;
                }
                index++;
            } else {
                break;
            }
        }
        // index is -1 only after a passing element was found, giving true ^ true = false;
        // otherwise the result is false ^ true = true.
        return (index != -1 ? index == -1 : true) ^ true;
    }

    @Override
    public final Iterator<E> iterator() {
        Iterator<E> it = this.unfiltered.iterator();
        it.getClass();
        return new FilteringIterator(it, this.predicate);
    }

    @Override
    public final boolean remove(Object element) {
        // An element that fails the predicate is reported as not removed, even if the backing
        // collection holds it.
        return contains(element) && this.unfiltered.remove(element);
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        // Removes only passing elements that the argument contains; retainAll below removes
        // passing elements that the argument lacks.
        Iterator<E> it = this.unfiltered.iterator();
        Predicate filter = this.predicate;
        boolean changed = false;
        while (it.hasNext()) {
            Object next = it.next();
            if (filter.apply(next) && collection.contains(next)) {
                it.remove();
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        Iterator<E> it = this.unfiltered.iterator();
        Predicate filter = this.predicate;
        boolean changed = false;
        while (it.hasNext()) {
            Object next = it.next();
            if (filter.apply(next) && !collection.contains(next)) {
                it.remove();
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final int size() {
        // Counts with a full pass over the backing collection on every call.
        int count = 0;
        for (Object element : this.unfiltered) {
            if (this.predicate.apply(element)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public final Object[] toArray() {
        // Copies through the filtered iterator, so only passing elements reach the array.
        Iterator<E> it = iterator();
        ArrayList arrayList = new ArrayList();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList.toArray();
    }

    @Override
    public final <T> T[] toArray(T[] array) {
        Iterator<E> it = iterator();
        ArrayList arrayList = new ArrayList();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return (T[]) arrayList.toArray(array);
    }
}
