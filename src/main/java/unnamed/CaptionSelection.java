package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it:
 * the caption track the core chose (null: none shows) and its kind.
 */
public final class CaptionSelection {
    public CaptionEntry track;
    public CaptionKind trackKind;

    public CaptionSelection() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CaptionSelection)) {
            return false;
        }
        CaptionSelection that = (CaptionSelection) other;
        return Objects.equals(track, that.track) && trackKind == that.trackKind;
    }

    @Override
    public int hashCode() {
        return Objects.hash(track, trackKind);
    }
}
