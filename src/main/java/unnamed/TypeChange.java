package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class TypeChange extends TrackChange {
    public SessionPlaybackState trackType;

    public TypeChange(SessionPlaybackState trackType) {
        this.trackType = trackType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TypeChange)) {
            return false;
        }
        TypeChange that = (TypeChange) other;
        return Objects.equals(trackType, that.trackType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(trackType);
    }
}
