package unnamed;


/** The Now Playing screen's focus targets: the first chip takes focus when the screen opens or focus is reset. */
public final class FocusTargets {
    public final FocusRequester firstChip = new FocusRequester();
}
