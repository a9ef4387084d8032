/*
 * Mutable value holder whose three fields are public and non-final; equals and hashCode read all
 * of them, so changing any field while an instance sits in a hash-based collection changes its
 * hash.
 */
package unnamed;

import java.util.Objects;

/**
 * The now-playing state the observer keeps: the last update's sequence number, header and scrubber.
 */
public final class NowPlayingState {
    public long seq;
    public HeaderValue header;
    public ScrubberView scrubber;

    public NowPlayingState(long seq, HeaderValue header, ScrubberView scrubber) {
        this.seq = seq;
        this.header = header;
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
        // seq is boxed to Long and compared by value; a null header or scrubber equals only null.
        return Objects.equals(seq, that.seq)
                && Objects.equals(header, that.header)
                && Objects.equals(scrubber, that.scrubber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(seq, header, scrubber);
    }
}
