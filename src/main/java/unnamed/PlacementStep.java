package unnamed;

/**
 * One deferred placement, applied when its batch runs.
 */
public interface PlacementStep {
    void applyTo(PlacementContext context);
}
