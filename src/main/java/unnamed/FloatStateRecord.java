/*
 * Snapshot record holding one float: create copies it into a new record for a given snapshot id,
 * and assign copies it from another record.
 */
package unnamed;

public final class FloatStateRecord extends SnapshotRecord {

  public float value;

  public FloatStateRecord(long snapshotId, float value) {
    super(snapshotId);
    this.value = value;
  }

  @Override
  public final void assign(SnapshotRecord newRecord) {
    this.value = ((FloatStateRecord) newRecord).value;
  }

  @Override
  public final SnapshotRecord create(long snapshotId) {
    return new FloatStateRecord(snapshotId, this.value);
  }
}
