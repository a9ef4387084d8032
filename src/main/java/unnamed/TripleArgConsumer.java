package unnamed;

/**
 * Stores a code and two values and forwards them in that order to the object passed to b, which
 * must be an ek2.
 */
public final class TripleArgConsumer implements km1 {
    public final int code;
    public final fk2 first;
    public final fk2 second;

    public TripleArgConsumer(int code, fk2 first, fk2 second) {
        this.code = code;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void b(Object obj) {
        fk2 second = this.second;
        ((ek2) obj).e(code, first, second);
    }
}
