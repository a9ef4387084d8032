package unnamed;

/**
 * One pointer event as the hit path tree dispatches it: the changes by pointer id, and the ids of
 * the pointers whose event enters or exits the nodes it hovers (a mouse or stylus hover).
 */
public final class PointerEventContext {
    public final PointerEventBuffer changes;
    public final LongArrayList enterExitIds;
    /** Set when the movement of this event is not to count as consumed (FileCache kind 6 reads it). */
    public boolean suppressMovement;

    public PointerEventContext(PointerEventBuffer changes, LongArrayList enterExitIds) {
        this.changes = changes;
        this.enterExitIds = enterExitIds;
    }

    /** Whether the pointer with this id issues enter and exit events. */
    public final boolean includes(long id) {
        return enterExitIds.contains(id);
    }
}
