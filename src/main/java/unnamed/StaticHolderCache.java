package unnamed;

/**
 * A fixed value and the StaticValueHolder made of it on first use (SwitchAdapter 21), which later
 * uses share.
 */
public final class StaticHolderCache {
    public final Object source;
    public StaticValueHolder cached;

    public StaticHolderCache(Object source) {
        this.source = source;
    }
}
