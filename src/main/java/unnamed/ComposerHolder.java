package unnamed;

/**
 * Holds the composer whose slot table the slot search of DispatchTask6 (case 17) reads.
 */
public final class ComposerHolder {
    public final CompositionOwner composer;

    public ComposerHolder(CompositionOwner composer) {
        this.composer = composer;
    }
}
