package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

/**
 * List view which forwards all calls to a source list and uses a mapper to transform the
 * elements of the source list.
 *
 * @param <F>   type of elements in source list
 * @param <T>   type of elements in this list
 */
@SuppressWarnings("serial")
public final class TransformedList<F, T> extends AbstractSequentialList<T> implements Serializable {
    public final List<F> list;
    public final Function<? super F, ? extends T> transform;

    /**
     * Creates a view of the given list.
     *
     * @param list   source list
     * @param transform mapper transforming elements of type F to elements of type T
     */
    public TransformedList(List<F> list, Function<? super F, ? extends T> transform){
        // A null source is rejected here. The mapper is stored unchecked.
        this.list = Objects.requireNonNull(list);
        this.transform = transform;
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public final void removeRange(int start, int end) {
        // Clears through to the source list. Start is inclusive and end exclusive, as in subList.
        list.subList(start, end).clear();
    }

    /**
     * Returns an iterator backed by an iterator of the source list.
     *
     * @param index    first index which would be returned by the iterator
     */
    @Override
    public final ListIterator<T> listIterator(int index){
        // Elements are mapped as the iterator visits them. An index outside 0..size fails in the
        // source's listIterator.
        return Lists.<F, T>transform(list, transform::apply).listIterator(index);
    }

}
