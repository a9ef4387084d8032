package unnamed;

/**
 * Where a node's refresh failures go.
 */
public interface ErrorHandler {
    void rethrow(Throwable error);
}
