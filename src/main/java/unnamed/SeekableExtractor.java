package unnamed;

import java.io.IOException;

/**
 * Contract for reading positions from an ExtractorInput and seeking to a position.
 */
public interface SeekableExtractor {
	Source getSeekMap();

	long readPosition(ExtractorInput input) throws IOException;

	void seekTo(long position);
}
