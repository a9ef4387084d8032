package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class InfoState extends SkipResult {
    public TrackInfo info;

    public InfoState(TrackInfo info) {
        this.info = info;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InfoState)) {
            return false;
        }
        InfoState that = (InfoState) other;
        return Objects.equals(info, that.info);
    }

    @Override
    public int hashCode() {
        return Objects.hash(info);
    }
}
