package unnamed;

/**
 * The id counter of request callbacks; ids are taken under the lock.
 */
public final class RequestIds {
    public static final Object lock = new Object();
    public static long nextId;

    private RequestIds() {
    }
}
