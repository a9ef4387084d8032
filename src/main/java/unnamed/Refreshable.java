package unnamed;

/** Something that reloads its content on request (MeasureState.lookup, refreshed while no load is pending). */
public interface Refreshable {
    void refresh();
}
