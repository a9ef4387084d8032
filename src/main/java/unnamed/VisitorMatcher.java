/*
 * Records whether any set call passed the target object itself; the key is ignored and comparison
 * is by reference.
 */
package unnamed;

public final class VisitorMatcher implements UniffiHandle {
    public final Alignment target;
    public boolean matched;

    public VisitorMatcher(Alignment target) {
        this.target = target;
    }

    @Override
    public final void set(AccessibilityKey key, Object value) {
        if (value == this.target) {
            this.matched = true;
        }
    }
}
