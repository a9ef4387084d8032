package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class NowPlayingState {
    public Object header;
    public long seq;
    public HeaderValue headerValue;
    public ScrubberView scrubber;

    public NowPlayingState(long seq, HeaderValue headerValue, ScrubberView scrubber) {
        this.seq = seq;
        this.headerValue = headerValue;
        this.scrubber = scrubber;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NowPlayingState)) {
            return false;
        }
        NowPlayingState that = (NowPlayingState) other;
        return Objects.equals(header, that.header)
                && Objects.equals(seq, that.seq)
                && Objects.equals(headerValue, that.headerValue)
                && Objects.equals(scrubber, that.scrubber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(header, seq, headerValue, scrubber);
    }
}
