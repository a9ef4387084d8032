/*
 * Immutable set of playback values (start, end, duration, speed, volume) built from a
 * PlaybackParamsBuilder and turned back into one with toBuilder, with value-based equality and
 * hashing.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class PlaybackParams {
    public final long startMs;
    public final long endMs;
    public final long durationMs;
    public final float speed;
    public final float volume;

    static {
        PlaybackParamsBuilder builder = new PlaybackParamsBuilder();
        PlaybackParams playbackParams = new PlaybackParams(builder);
        Util.intToStringMaxRadix(0);
        Util.intToStringMaxRadix(1);
        Util.intToStringMaxRadix(2);
        Util.intToStringMaxRadix(3);
        Util.intToStringMaxRadix(4);
    }

    public PlaybackParams(PlaybackParamsBuilder builder) {
        this.startMs = builder.startMs;
        this.endMs = builder.endMs;
        this.durationMs = builder.durationMs;
        this.speed = builder.speed;
        this.volume = builder.volume;
    }

    /**
     * Copies all five fields into a fresh builder, so changes made to the builder leave this
     * instance untouched.
     */
    public final PlaybackParamsBuilder toBuilder() {
        PlaybackParamsBuilder builder = new PlaybackParamsBuilder(0);
        builder.startMs = this.startMs;
        builder.endMs = this.endMs;
        builder.durationMs = this.durationMs;
        builder.speed = this.speed;
        builder.volume = this.volume;
        return builder;
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaybackParams)) {
            return false;
        }
        final PlaybackParams playbackParams = (PlaybackParams)o;
        // Floats are compared with ==, so 0.0f and -0.0f count as equal and NaN never equals
        // itself.
        return this.startMs == playbackParams.startMs && this.endMs == playbackParams.endMs && this.durationMs == playbackParams.durationMs && this.speed == playbackParams.speed && this.volume == playbackParams.volume;
    }

    public final int hashCode() {
        final long startMs = this.startMs;
        final long endMs = this.endMs;
        final long durationMs = this.durationMs;
        int n;
        // Zero maps to 0 instead of its bit pattern; because -0.0f == 0.0f is true, -0.0f also
        // hashes to 0, which keeps hashCode in line with equals.
        if (this.speed != 0.0f) {
            n = Float.floatToIntBits(this.speed);
        }
        else {
            n = 0;
        }
        int n2;
        if (this.volume != 0.0f) {
            n2 = Float.floatToIntBits(this.volume);
        }
        else {
            n2 = 0;
        }
        // Each long is folded as (v ^ v >>> 32), the same as Long.hashCode, and the five parts are
        // chained with multiplier 31 in field order.
        return ((((int)(startMs ^ startMs >>> 32) * 31 + (int)(endMs ^ endMs >>> 32)) * 31 + (int)(durationMs >>> 32 ^ durationMs)) * 31 + n) * 31 + n2;
    }
}
