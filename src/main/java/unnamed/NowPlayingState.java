package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class NowPlayingState {
    public long seq;
    public Object header;
    public ScrubberView scrubber;
    public HeaderValue headerValue;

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
        return Objects.equals(seq, that.seq)
                && Objects.equals(header, that.header)
                && Objects.equals(scrubber, that.scrubber)
                && Objects.equals(headerValue, that.headerValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(seq, header, scrubber, headerValue);
    }
}
