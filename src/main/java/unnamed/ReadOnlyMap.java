/*
 * Exposes a Delegate through the Map interface without allowing changes. Every read goes to the
 * delegate, and every mutating method, including the default ones that Map provides, throws
 * UnsupportedOperationException. The key, value and entry views are built around the same delegate
 * on first request and cached in fields.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class ReadOnlyMap implements Map, KMappedMarker {
    public final Delegate delegate;
    /**
     * keySetCache and entrySetCache share the EntrySetView type. The second constructor argument,
     * 1 for keys and 0 for entries, tells them apart.
     */
    public EntrySetView keySetCache;
    public ValuesView valuesCache;
    public EntrySetView entrySetCache;
    
    public ReadOnlyMap(final Delegate delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final void clear() {
        // Mutators throw without consulting the delegate, so even a call that would change
        // nothing, such as clear on an empty map, fails.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    @Override
    public final boolean containsKey(final Object o) {
        return this.delegate.containsKey(o);
    }
    
    @Override
    public final boolean containsValue(final Object o) {
        return this.delegate.containsValue(o);
    }
    
    @Override
    public final Set entrySet() {
        Set entrySetCache;
        // The first call builds the view, and later calls return the same object. There is no
        // locking, so two threads calling at once may each build one.
        if ((entrySetCache = this.entrySetCache) == null) {
            entrySetCache = new EntrySetView(this.delegate, 0);
            this.entrySetCache = (EntrySetView)entrySetCache;
        }
        return entrySetCache;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Equality needs the other object to be exactly a ReadOnlyMap with an equal delegate.
        // Another Map type holding the same entries, such as a HashMap, compares unequal.
        return this == o || (o != null && ReadOnlyMap.class == o.getClass() && this.delegate.equals(((ReadOnlyMap)o).delegate));
    }
    
    @Override
    public final Object get(final Object o) {
        return this.delegate.get(o);
    }
    
    @Override
    public final int hashCode() {
        // Returns the delegate's hash, so two ReadOnlyMaps over equal delegates hash alike, as
        // equals requires.
        return this.delegate.hashCode();
    }
    
    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }
    
    @Override
    public final Set keySet() {
        Object keySetCache;
        if ((keySetCache = this.keySetCache) == null) {
            keySetCache = new EntrySetView(this.delegate, 1);
            this.keySetCache = (EntrySetView)keySetCache;
        }
        return (Set)keySetCache;
    }
    
    @Override
    public final Object put(final Object o, final Object o2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    @Override
    public final void putAll(final Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    @Override
    public final Object remove(final Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    @Override
    public final int size() {
        // Reads the delegate's size field directly rather than calling a method.
        return this.delegate.size;
    }
    
    @Override
    public final String toString() {
        return this.delegate.toString();
    }
    
    @Override
    public final Collection values() {
        Object valuesCache;
        if ((valuesCache = this.valuesCache) == null) {
            valuesCache = new ValuesView(this.delegate);
            this.valuesCache = (ValuesView)valuesCache;
        }
        return (Collection)valuesCache;
    }
    
    @Override
    public final Object compute(final Object o, final BiFunction biFunction) {
        // These default Map methods are overridden because some defaults call put or remove only
        // when a change is needed. For example, putIfAbsent with a present non-null value would
        // return quietly; here each one throws regardless of its arguments.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    @Override
    public final Object computeIfAbsent(final Object o, final Function function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    @Override
    public final Object computeIfPresent(final Object o, final BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    @Override
    public final Object merge(final Object o, final Object o2, final BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    @Override
    public final Object putIfAbsent(final Object o, final Object o2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    @Override
    public final boolean remove(final Object o, final Object o2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    @Override
    public final Object replace(final Object o, final Object o2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    @Override
    public final boolean replace(final Object o, final Object o2, final Object o3) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
    
    @Override
    public final void replaceAll(final BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
