package unnamed;

/**
 * A half-open range from start (included) to end (excluded).
 */
public final class OpenRange {
    public final Object start;
    public final Object end;

    public OpenRange(Object start, Object end) {
        this.start = start;
        this.end = end;
    }
}
