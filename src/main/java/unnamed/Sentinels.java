package unnamed;

/**
 * Marker values that stand for "no value" where null is a value of its own.
 */
public final class Sentinels {
    /** Ends a chain of links. */
    public static final Object END = new Object();

    private Sentinels() {
    }
}
