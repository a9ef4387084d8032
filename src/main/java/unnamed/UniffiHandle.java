package unnamed;

/**
 * What a semantics block writes a node's properties into (the receiver of Modifier semantics
 * blocks): each call sets one property.
 */
public interface UniffiHandle {
    void set(AccessibilityKey key, Object value);
}
