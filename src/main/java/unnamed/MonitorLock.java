package unnamed;

/**
 * A plain object used only as the monitor of synchronized blocks. kind tells apart the places
 * that make one.
 */
public final class MonitorLock {
    public final int kind;

    public MonitorLock(int kind) {
        this.kind = kind;
    }
}
