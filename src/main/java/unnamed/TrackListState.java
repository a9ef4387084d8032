package unnamed;

/**
 * The track list a screen shows: the selection, the tracks and the extra entries, each an observable
 * state that SwitchRunnable case 5 sets.
 */
public final class TrackListState {
    public final MutableValue selection = new MutableValue(null);
    public final MutableValue tracks = new MutableValue(null);
    public final MutableValue extras = new MutableValue(null);
}
