package unnamed;

/**
 * One adjuster's entry in a loader holder, and whether it is active.
 */
public final class LoaderEntry {
    public final LoaderHolder holder;
    public boolean active;

    public LoaderEntry(LoaderHolder holder) {
        this.holder = holder;
    }
}
