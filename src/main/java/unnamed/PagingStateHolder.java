package unnamed;

/**
 * The paging state of a list: the source it pages from (null before one is set) and the fallback
 * whose shape shows once the list is complete.
 */
public final class PagingStateHolder {
    public ShapeSource source;
    public final Fallback fallback;

    public PagingStateHolder(Fallback fallback) {
        this.fallback = fallback;
    }

    /** The page the list shows now, as the last refresh found it (null while none is shown). */
    public FocusItem current;

    public void refresh(FocusItem page) {
        this.current = page;
    }

    /** Gives the shape of the complete list. */
    public interface Fallback {
        CornerShape shape();
    }
}
