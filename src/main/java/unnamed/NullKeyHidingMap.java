/*
 * Map view over delegate that hides any entry under the null key from lookups, size, emptiness,
 * equality, hashing and the key and entry sets. put, putAll, remove, clear, values and toString go
 * straight to delegate, so they still see or change that entry.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NullKeyHidingMap implements Map {
	public final Map delegate;

	public NullKeyHidingMap(Map delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void clear() {
		delegate.clear();
	}

	@Override
	public final boolean containsKey(Object key) {
		return key != null && delegate.containsKey(key);
	}

	@Override
	public final boolean containsValue(Object value) {
		// Scans the filtered entry set, so a value stored only under the null key is not found. A
		// null argument matches a null value.
		Iterator iterator = entrySet().iterator();
		ValueIterator2 it = new ValueIterator2(iterator);
		if (value == null) {
			do {
				if (!it.hasNext()) {
					return false;
				}
			} while (it.next() != null);

			return true;
		} else {
			do {
				if (!it.hasNext()) {
					return false;
				}
			} while (!value.equals(it.next()));

			return true;
		}
	}

    @Override
	public final Set entrySet() {
		Set entries = this.delegate.entrySet();
		return CoroutineHelper.filteredSet(entries, new NonNullPredicate(0));
	}

	public final boolean equals(Object obj) {
		return obj != null && CoroutineUtils.mapEquals(obj, this);
	}

	@Override
	public final Object get(Object key) {
		if (key == null) {
			return null;
		}
		// Values are cast to List, so a non-List value makes get throw ClassCastException.
		return (List) delegate.get(key);
	}

	@Override
	public final int hashCode() {
		return CoroutineHelper.setHash(entrySet());
	}

	@Override
	public final boolean isEmpty() {
		Map l = this.delegate;
		// A delegate holding only a null key, such as {null=x}, counts as empty.
		return l.isEmpty() || l.size() == 1 && l.containsKey(null);
	}

	@Override
	public final Set keySet() {
		return CoroutineHelper.filteredSet(delegate.keySet(), new NonNullPredicate(1));
	}

	@Override
	public final Object put(Object key, Object value) {
		return delegate.put(key, value);
	}

	@Override
	public final void putAll(Map from) {
		delegate.putAll(from);
	}

	@Override
	public final Object remove(Object key) {
		return delegate.remove(key);
	}

	@Override
	public final int size() {
		Map l = this.delegate;
		// One is subtracted when the null key is present, so {null=a, k=b} gives 1.
		int size = l.size() - (l.containsKey(null) ? 1 : 0);

		return size;
	}

    @Override
	public final String toString() {
		return delegate.toString();
	}

	@Override
	public final Collection values() {
		return delegate.values();
	}
}
