package unnamed;

/**
 * Set when the last run changed what it tracks.
 */
public final class ChangeFlag {
    public boolean changed;
}
