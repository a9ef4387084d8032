package unnamed;

/**
 * The settings the snapshots share (Snapshots.config); a Snapshot reads it when it is made.
 */
public final class SnapshotConfig {
}
