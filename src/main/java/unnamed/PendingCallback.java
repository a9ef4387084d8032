package unnamed;

/**
 * A callback waiting in a FrameCallbackRegistry's list (MultiCaseCallback case 7 removes it when cancelled).
 */
public final class PendingCallback {
}
