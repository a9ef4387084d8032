package unnamed;

/**
 * The scope handed to CallbackRunnable's network constructor; the constructor does not keep it.
 */
public final class CallbackScope {
}
