package unnamed;

/**
 * What TileLaunchController shows of a tile launch: the launched item's id (none while the spinner
 * shows), whether the launch spinner shows, the Now Playing skeleton to draw and the last launch
 * outcome.
 */
public final class TileLaunchState {
    public final String itemId;
    public final boolean spinner;
    public final SkeletonKind skeleton;
    public final LaunchOutcome outcome;

    public TileLaunchState(String itemId, boolean spinner, SkeletonKind skeleton, LaunchOutcome outcome) {
        this.itemId = itemId;
        this.spinner = spinner;
        this.skeleton = skeleton;
        this.outcome = outcome;
    }

    /** Copy; the bits of {@code mask} (1 itemId, 2 spinner, 4 skeleton, 8 outcome) keep the old value. */
    public static TileLaunchState copy(TileLaunchState state, String itemId, boolean spinner, SkeletonKind skeleton,
            LaunchOutcome outcome, int mask) {
        return new TileLaunchState((mask & 1) != 0 ? state.itemId : itemId, (mask & 2) != 0 ? state.spinner : spinner,
                (mask & 4) != 0 ? state.skeleton : skeleton, (mask & 8) != 0 ? state.outcome : outcome);
    }
}
