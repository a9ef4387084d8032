package unnamed;

/** Connectors keyed by source id | destination id << 6. */
public final class ConnectorCache extends android.util.SparseArray<Object> {
}
