package unnamed;

/** A factory of one kind, as LogoImageCache's gate and TaskDispatcher 21 take it. */
public final class ValueFactory {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }
}
