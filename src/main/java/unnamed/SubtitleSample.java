package unnamed;

/** One subtitle sample: the cues starting at timeUs, encoded for the text track. */
public final class SubtitleSample {
    public final long timeUs;
    public final byte[] data;

    public SubtitleSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
