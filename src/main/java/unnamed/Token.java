package unnamed;

/**
 * A token handed to a no-op callback of ValueConverter (kind 28), which only checks its type.
 */
public interface Token {
}
