package unnamed;

/**
 * A home row as its badge-click and row telemetry read it: the core's Row record.
 */
public final class RowHolder {
    public Row row;
}
