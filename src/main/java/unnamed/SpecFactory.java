package unnamed;

/**
 * Makes the animation spec of one kind (the kind is its number).
 */
public final class SpecFactory {
    public final int kind;

    public SpecFactory(int kind) {
        this.kind = kind;
    }
}
