package unnamed;

/** The default semantics flags: a group key, whether they merge, and the layout key they hold. */
public final class RecomposeOptions {
    public final int groupKey;
    public final boolean merge;
    public final LayoutKey layoutKey;

    public RecomposeOptions(int groupKey, boolean merge, LayoutKey layoutKey) {
        this.groupKey = groupKey;
        this.merge = merge;
        this.layoutKey = layoutKey;
    }
}
