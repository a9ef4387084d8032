package unnamed;

/**
 * The progress section of the Now Playing grid as the core lays it out (np_grid_progress). No
 * caller reads a field of it, so it travels as an empty record; all instances are equal.
 */
public final class GridProgress {

    public GridProgress() {
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof GridProgress;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "GridProgress()";
    }
}
