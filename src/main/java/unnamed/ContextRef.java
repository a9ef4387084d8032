package unnamed;

/** A composition context reference, and the context it belongs to. */
public final class ContextRef {
    public final ComposerContext owner;

    public ContextRef(ComposerContext owner) {
        this.owner = owner;
    }
}
