package unnamed;

/**
 * Holds the runner CallbackRunnable's last case falls back to when its flag is clear (null: nothing
 * runs).
 */
public final class ActionHolder {
    public ActionRunner runner;
}
