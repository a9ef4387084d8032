package unnamed;

/**
 * A browse result answered later (MediaItemsResultCallback): the id it answers and the flags its
 * sender set (bit 0: the paging options are still to be applied).
 */
public abstract class BrowserResult {
    public final Object debug;
    public int flags;

    public BrowserResult(Object debug) {
        this.debug = debug;
    }

    public abstract void sendResult(Object result);
}
