package unnamed;

/**
 * A modifier node that reads values provided above it in its chain; NodeUpdateQueue resets it
 * when one of them changes, and it reads them again (stale) on its next pass.
 */
public class ScheduledNode extends LayoutNode {
    /** The element the node wraps. */
    public Object delegate;
    /** Set when a value it read changed, until it reads them again. */
    public boolean stale;

    public void onReset() {
        stale = true;
    }
}
