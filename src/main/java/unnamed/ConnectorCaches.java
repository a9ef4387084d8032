package unnamed;

/** The shared connector cache Color.convert fills. */
public final class ConnectorCaches {
    public static final ConnectorCache cache = new ConnectorCache();

    private ConnectorCaches() {
    }
}
