package unnamed;

/**
 * Wraps a delegate and holds no other state. (Nothing reads it as a data source: that name's
 * role, media3's DataSource, belongs to the ogg and zero-padding sources.)
 */
public final class SourceHolder {
    public final SourceDelegate delegate;

    public SourceHolder(SourceDelegate delegate) {
        this.delegate = delegate;
    }
}
