package unnamed;

/**
 * Told when a recompose loop has applied a frame's changes.
 */
public interface ApplyMonitor {
    void onApplied(long frameTimeNanos);
}
