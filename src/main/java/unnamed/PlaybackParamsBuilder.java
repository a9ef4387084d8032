package unnamed;

/**
 * Mutable fields of a PlaybackParams under construction. A fresh builder leaves the three times
 * unset (C.TIME_UNSET) and both rates unset (C.RATE_UNSET), so the live offsets and speeds come
 * from the media.
 */
public final class PlaybackParamsBuilder {
    public long startMs = -9223372036854775807L;
    public long endMs = -9223372036854775807L;
    public long durationMs = -9223372036854775807L;
    public float speed = -3.4028235E38f;
    public float volume = -3.4028235E38f;

    public PlaybackParamsBuilder() {
    }

    /**
     * The form toBuilder uses; it sets every field itself right after.
     */
    public PlaybackParamsBuilder(int unused) {
    }
}
