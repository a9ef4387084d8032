package unnamed;

/**
 * Supplies a SnapshotValue on each call.
 */
public interface SnapshotSource {
  SnapshotValue getSnapshot();
}
