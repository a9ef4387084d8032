package unnamed;

/**
 * What a seek hold would show (SeekHoldPreviewCoroutine): the preview position and the position
 * model's flags at that moment.
 */
public final class SeekHoldPreview {
    public final long position;
    public final boolean durationKnown;
    public final boolean playing;
    public final boolean known;

    public SeekHoldPreview(long position, boolean durationKnown, boolean playing, boolean known) {
        this.position = position;
        this.durationKnown = durationKnown;
        this.playing = playing;
        this.known = known;
    }
}
