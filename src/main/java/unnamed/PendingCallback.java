package unnamed;

/**
 * A callback waiting in a CallbackRegistry's pending list (MultiCaseCallback case 7).
 */
public final class PendingCallback {
}
