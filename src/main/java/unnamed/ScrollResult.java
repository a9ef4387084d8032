package unnamed;

/**
 * Where a bring-into-view pass wants the content scrolled, as a packed offset.
 */
public final class ScrollResult {
    public long offset;
}
