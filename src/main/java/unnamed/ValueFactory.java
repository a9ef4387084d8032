package unnamed;

/** A factory of one kind, as TaskDispatcher 21 takes it into a FactoryEntry. */
public final class ValueFactory {
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }
}
