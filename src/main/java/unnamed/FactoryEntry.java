package unnamed;

/** A factory with the two ints TaskDispatcher 21 makes it with (both 0). */
public final class FactoryEntry {
    public final ValueFactory factory;
    public int first;
    public int second;

    public FactoryEntry(ValueFactory factory, int first, int second) {
        this.factory = factory;
        this.first = first;
        this.second = second;
    }
}
