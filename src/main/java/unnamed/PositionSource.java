/*
 * Interface supplying a rate, a current position and a SeekMap.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;

public interface PositionSource {
    float getRate();
    long getPositionUs();
    SeekMap getSeekMap();
}
