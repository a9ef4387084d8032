package unnamed;

/**
 * Supplies the playback rate, position in microseconds and seek map.
 */
public interface PositionSource {
    float getRate();
    long getPositionUs();
    SeekMap getSeekMap();
}
