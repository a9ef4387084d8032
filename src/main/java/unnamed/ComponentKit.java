package unnamed;

/** Pieces the Now Playing panels share. */
public final class ComponentKit {
    private ComponentKit() {
    }

    /**
     * The scrim over a panel below top (px), in the grid's spec and metrics; bars says whether it
     * shows scroll bars. It composes no node of its own: the panel's background shows through.
     */
    public static final void overlayScrim(GridSpec spec, Size2 metrics, float top, ScrollBars bars, Object content, Composer composer, int changed) {
        composer.startReplaceGroup(-1405873412);
        composer.endGroup(false);
    }
}
