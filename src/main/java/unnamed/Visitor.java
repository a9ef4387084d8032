package unnamed;

/**
 * A visitor handed to ValueConverter's default no-op callback, which only checks its type.
 */
public interface Visitor {
}
