package unnamed;

/**
 * Base of the plain state holders (PendingState).
 */
public abstract class BaseState {
}
