/*
 * Disposable source of TrackOutputs keyed by two ints that takes a SeekMap through
 * setErrorHandler; DEFAULT is a shared DummyMediaDrm.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

public interface Provider2 {
    DummyMediaDrm DEFAULT = new DummyMediaDrm(6);

    void dispose();

    TrackOutput getComposed(int first, int second);

    void setErrorHandler(SeekMap errorHandler);
}
