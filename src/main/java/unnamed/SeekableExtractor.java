/*
 * Contract for an extractor that exposes its SeekMap, reads a position from input and seeks to a
 * position.
 */
package unnamed;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;

import java.io.IOException;

public interface SeekableExtractor {
	SeekMap getSeekMap();

	long readPosition(ExtractorInput input) throws IOException;

	void seekTo(long position);
}
