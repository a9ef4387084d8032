package unnamed;

/**
 * A callback that can be switched off: while enabled is false it no longer acts.
 */
public final class CancellableCallback {
    public boolean enabled = true;
}
