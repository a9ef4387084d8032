package unnamed;


/**
 * A remembered focus target of a group; valid while its item is shown.
 */
public final class FocusEntry {
    public final FocusItem item;
    public final FocusRequester target;

    public FocusEntry(FocusItem item, FocusRequester target) {
        this.item = item;
        this.target = target;
    }

    public final boolean isValid() {
        return item.isValid();
    }
}
