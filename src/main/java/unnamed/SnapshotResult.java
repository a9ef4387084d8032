package unnamed;

/** What a SnapshotSource hands out on each call. */
public interface SnapshotResult {
}
