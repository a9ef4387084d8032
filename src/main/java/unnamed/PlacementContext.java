package unnamed;

/**
 * What placement steps are applied in; the flag is set while a batch of them runs.
 */
public final class PlacementContext {
    public boolean inProgress;
}
