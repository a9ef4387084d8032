package unnamed;

/**
 * Wraps a delegate and holds no other state.
 */
public final class SourceHolder implements DataSource {
    public final SourceDelegate delegate;

    public SourceHolder(SourceDelegate delegate) {
        this.delegate = delegate;
    }
}
