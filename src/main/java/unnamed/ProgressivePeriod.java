package unnamed;

import androidx.media3.extractor.SeekMap;

/**
 * A progressive media period's state once its extractor gave a seek map: the map positions come
 * from (unseekable while stream headers are set), its duration, whether the stream is live, and the
 * data type its loads report.
 */
public abstract class ProgressivePeriod {
    public SeekMap positionSource;
    public Object header;
    public long duration;
    public boolean lengthKnown;
    public boolean live;
    public int dataType;
    public boolean prepared;
    public SourceInfoListener listener;

    /** Goes on preparing the period (its tracks) now that the seek map is known. */
    public abstract void resetPosition();
}
