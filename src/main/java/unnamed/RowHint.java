package unnamed;

/**
 * What the home screen tells the core about one row: whether it is on screen, whether it is
 * scrolled past its first item, and its key.
 */
public final class RowHint {
    public final boolean visible;
    public final boolean scrolled;
    public final String key;

    public RowHint(boolean visible, boolean scrolled, String key) {
        this.visible = visible;
        this.scrolled = scrolled;
        this.key = key;
    }
}
