/*
 * Depth-first iterator over TrieNode objects that keeps one Frame per depth in stack. The first
 * twice-bitCount(bitmap) entries of a node's children are read at that depth, and later entries
 * are child nodes that findNext descends into. advance moves index to a frame with entries left
 * and unwinds exhausted frames.
 */
package unnamed;

import java.util.Iterator;

public abstract class TrieIterator implements Iterator, Resettable {
	
	public boolean hasMore;
	public int index;
	public final Frame[] stack;
	
	public TrieIterator(TrieNode node, Frame[] stack) {
		this.stack = stack;
		int i  = Integer.bitCount(node.bitmap);
		hasMore = true;
		// The constructor advances at once, so for a root with no entries hasMore is already
		// false.
		stack[0].reset(node.children, i * 2, 0);
		index = 0;
		advance();
	}

	public final void advance() {
		int level = index;
		Frame[] frames = stack;
		Frame frame = frames[level];
		if (frame.position < frame.limit) {
			return;
		}
		for (; -1 < level; level--) {
			int next = findNext(level);
			if (next == -1) {
				Frame current = frames[level];
				int position = current.position;
				Object[] entries = current.entries;
				// A child that yielded nothing is stepped over, and the search is retried at this
				// level.
				if (position < entries.length) {
					position++;
					current.position = position;
					next = findNext(level);
				}
			}
			if (next != -1) {
				index = next;
				return;
			}
			if (level > 0) {
				Frame parent = frames[level - 1];
				parent.position = parent.position + 1;
			}
			// An exhausted frame is cleared to the empty node's children, and its parent has
			// already moved past it.
			frames[level].reset(TrieNode.EMPTY.children, 0, 0);
		}
		hasMore = false;
	}

	public final int findNext(int level) {
		Frame[] frames = stack;
		Frame frame = frames[level];
		int position = frame.position;
		if (position < frame.limit) {
			return level;
		}
		Object[] entries = frame.entries;
		if (position < entries.length) {
			Object value = entries[position];
			value.getClass();
			TrieNode node = (TrieNode) value;
			// At level 6 the node's whole children array is iterated.
			if (level == 6) {
				Frame child = frames[level + 1];
				Object[] children = node.children;
				child.reset(children, children.length, 0);
			} else {
				frames[level + 1].reset(node.children, Integer.bitCount(node.bitmap) * 2, 0);
			}
			return findNext(level + 1);
		}
		return -1;
	}

	@Override
	public final boolean hasNext() {
		return hasMore;
	}

	@Override
	public Object next() {
		if (hasMore) {
			// The frame is read before advance runs, because advance may move index to another
			// frame.
			Object a = stack[index].next();
			advance();
			return a;
		}
		Assert.fail();
		return null;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

}
