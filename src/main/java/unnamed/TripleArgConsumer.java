package unnamed;

/**
 * Stores a code and two values and forwards them in that order to the object passed to accept2, which
 * must be an ek2.
 */
public final class TripleArgConsumer implements ResultCallback {
    public final int code;
    public final fk2 first;
    public final fk2 second;

    public TripleArgConsumer(int code, fk2 first, fk2 second) {
        this.code = code;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept2(Object obj) {
        fk2 second = this.second;
        ((ek2) obj).e(code, first, second);
    }
}
