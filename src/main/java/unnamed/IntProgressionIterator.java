/*
 * Steps through an int progression from first by step and stops after yielding end itself. A step
 * of zero or less counts down. end must be reachable exactly, since only equality with current
 * stops the walk.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class IntProgressionIterator implements Iterator, KMappedMarker {
	public final int step;
	public final int end;
	public boolean hasMore;
	public int current;

	public IntProgressionIterator(int first, int end, int step) {
		this.step = step;
		this.end = end;
		boolean hasMore = true;
		if (step <= 0) {
			if (first < end) {
				hasMore = false;
			}
		} else if (first > end) {
			hasMore = false;
		}

		this.hasMore = hasMore;
		// An empty progression sets current to end with hasMore false, so the first nextInt fails.
		this.current = !hasMore ? end : first;
	}

	@Override
	public final boolean hasNext() {
		return hasMore;
	}

	public final Object next() {
		return nextInt();
	}

	/**
	 * With first 1, end 5 and step 2, this yields 1, 3 and 5. Hitting end clears hasMore, and the
	 * next call goes to Assert.noSuchElement.
	 */
	public final int nextInt() {
		int current = this.current;
		if (current == end) {
			if (hasMore) {
				hasMore = false;
			} else {
				Assert.noSuchElement();
				return 0;
			}
		} else {
			this.current = step + current;
		}

		return current;
	}

	@Override
	public final void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}
