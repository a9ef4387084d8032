package unnamed;

/**
 * The ids of the first and last entries the rail shows (null when it shows none): focus does not
 * move past them.
 */
public final class RailEdges {
    public final String firstId;
    public final String lastId;

    public RailEdges(String firstId, String lastId) {
        this.firstId = firstId;
        this.lastId = lastId;
    }
}
