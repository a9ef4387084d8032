package unnamed;

/**
 * One callback registered in a FrameCallbackRegistry.
 */
public final class FrameCallbackEntry {
}
