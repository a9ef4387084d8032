package unnamed;

/**
 * Where Now Playing's transport draws: the primary box (the subtitle line), the title box with its
 * line count, the controls box, the grid spec, the pixel widths of the title and controls boxes,
 * and the media id of the item.
 */
public final class TransportProps {
    public final Modifier primary;
    public final Modifier title;
    public final Modifier controls;
    public final int lineCount;
    public final GridSpec gridSpec;
    public final int titleWidth;
    public final int controlsWidth;
    public final String mediaId;

    public TransportProps(Modifier primary, Modifier title, Modifier controls, int lineCount, GridSpec gridSpec,
            int titleWidth, int controlsWidth, String mediaId) {
        this.primary = primary;
        this.title = title;
        this.controls = controls;
        this.lineCount = lineCount;
        this.gridSpec = gridSpec;
        this.titleWidth = titleWidth;
        this.controlsWidth = controlsWidth;
        this.mediaId = mediaId;
    }
}
