/*
 * Supplies snapshots from one fixed PresetConfig; each call wraps that same config in a new
 * ConfiguredSnapshot.
 */
package unnamed;

public final class PresetSnapshotSource implements SnapshotSource {
    public final PresetConfig config = new PresetConfig(28, (byte) 0);

    @Override
    public final SourceSnapshot getSnapshot() {
        return new ConfiguredSnapshot(this.config);
    }
}
