package unnamed;

/**
 * Supplies a SnapshotResult on each call.
 */
public interface SnapshotSource {
  SnapshotResult getSnapshot();
}
