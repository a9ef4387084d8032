package unnamed;

/** The host of a hover-driven retry (TrackSaveContinuation 2): whether the pointer hovers it now. */
public final class PointerHoverHost {
    public boolean hovered;
}
