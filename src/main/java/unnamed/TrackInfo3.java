package unnamed;

import androidx.collection.MutableScatterMap;

/**
 * A node's semantics configuration: its properties by key (the AccessibilityKey constants of
 * SemanticsProperties), whether it merges its descendants' properties into its own, and the
 * focusable and hoverable flags its input handlers set.
 */
public final class TrackInfo3 implements UniffiHandle {
    public final MutableScatterMap props = new MutableScatterMap();
    public boolean mergeDescendants;
    public boolean focusable;
    public boolean hoverable;
    /** Set by SemanticsModifiers.clear: the node's descendants have no semantics children. */
    public boolean clearingSemantics;

    @Override
    public final void set(AccessibilityKey key, Object value) {
        props.set(key, value);
    }

    /** The property's value, or null when the node doesn't have it. */
    public final Object getOrNull(Object key) {
        return props.get(key);
    }

    public final boolean contains(Object key) {
        return props.containsKey(key);
    }
}
