/*
 * Callbacks for loading state, track selection, errors, progress and stop. None has a default
 * body, so an implementer must supply all five.
 */
package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorOutput;

/**
 * onError may throw ParserException while reading the supplied data.
 */
public interface PlayerCallback {
    void onLoading(boolean z);
    void onTrackSelected(ExtractorOutput output, IdGenerator id);
    void onError(ParsableByteArray data) throws ParserException;
    void onProgress(int i, long j);
    void onStop();
}
