package unnamed;

/**
 * A mutable boolean shared between a coroutine and its callers.
 */
public final class BooleanHolder {
    public boolean value;
}
