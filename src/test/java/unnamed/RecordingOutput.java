/*
 * Records, in call order, what an extractor hands its output: each track request's id and type,
 * every format, the sample bytes and sample metadata, whether tracks ended, and the latest seek
 * map. Every track output it returns writes to the same lists, so with several tracks their
 * formats, samples and bytes interleave.
 */
package unnamed;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Test helper: records the tracks, formats, sample bytes and sample metadata an extractor emits. */
public final class RecordingOutput implements ExtractorOutput {
    public final List<Integer> ids = new ArrayList<>();
    public final List<Integer> types = new ArrayList<>();
    public final List<Format> formats = new ArrayList<>();
    /**
     * Holds the four sampleMetadata arguments in this order, widened to long; cryptoData is not
     * kept.
     */
    public final List<long[]> samples = new ArrayList<>(); // {timeUs, flags, size, offset}
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();
    public boolean ended;
    public SeekMap seekMap;

    @Override
    public TrackOutput track(int id, int type) {
        ids.add(id);
        types.add(type);
        return new TrackOutput() {
            @Override
            public void format(Format format) {
                formats.add(format);
            }

            @Override
            public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart)
                    throws IOException {
                byte[] bytes = new byte[length];
                // The reader may return fewer bytes than asked, or a negative value at end of
                // input. Only bytes actually read are kept, and the count goes back unchanged for
                // the caller to act on.
                int read = input.read(bytes, 0, length);
                if (read > 0) {
                    data.write(bytes, 0, read);
                }
                return read;
            }

            @Override
            public void sampleData(ParsableByteArray bytes, int length, int sampleDataPart) {
                // Copies from the array's current position, and then skips past the copied bytes
                // because the caller expects them consumed.
                data.write(bytes.getData(), bytes.getPosition(), length);
                bytes.skipBytes(length);
            }

            @Override
            public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
                samples.add(new long[] {timeUs, flags, size, offset});
            }
        };
    }

    @Override
    public void endTracks() {
        ended = true;
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        this.seekMap = seekMap;
    }
}
