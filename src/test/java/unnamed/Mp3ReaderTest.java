/*
 * Feeds a small made-up stream of MPEG Layer III frames through Mp3Reader and checks, via what
 * RecordingOutput captured, that it skips junk before a sync, joins a header split across two
 * buffers, and times and writes each frame whole; it then checks ConstantBitrateSeekMap's
 * arithmetic. Each reader test calls createTracks, then packetStarted, then consume, so the track
 * and timestamp exist before any bytes arrive.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.ts.TsPayloadReader;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The project's MPEG audio stream reader over a small made-up stream of Layer III frames, and its constant-bitrate seek map. */
@RunWith(RobolectricTestRunner.class)
public class Mp3ReaderTest {

    /** MPEG-1 Layer III, 128 kbit/s, 44100 Hz, joint stereo, no padding: 417-byte frames. */
    private static final byte[] HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0x64};

    @Test
    public void findsSyncReadsFramesAcrossBuffersAndTimesThem() throws Exception {
        // Copying the header into a 417-byte array zero-fills the body; the 7 in the last byte
        // lets the byte comparison catch a frame written one byte short.
        byte[] frame = Arrays.copyOf(HEADER, 417);
        frame[416] = 7;
        // The 0xFF here is followed by 0x00, which cannot continue a sync word, so the search must
        // move past all four bytes.
        byte[] junk = {0, (byte) 0xFF, 0x00, 0x12};
        byte[] stream = new byte[junk.length + 2 * frame.length];
        System.arraycopy(junk, 0, stream, 0, junk.length);
        System.arraycopy(frame, 0, stream, junk.length, frame.length);
        System.arraycopy(frame, 0, stream, junk.length + frame.length, frame.length);

        Mp3Reader reader = new Mp3Reader("eng", 0);
        RecordingOutput output = new RecordingOutput();
        // Program 7 and track 1 from this generator become the format id "7/1" checked below.
        reader.createTracks(output, new TsPayloadReader.TrackIdGenerator(7, 1, 1));
        // The first frame takes this 1000 us as its time, and each later frame adds one frame's
        // duration.
        reader.packetStarted(1000L, 0);
        // The second frame's header is split over two buffers.
        int split = junk.length + frame.length + 2;
        // Here split is 4 + 417 + 2 = 423, which cuts the second header after its first two bytes.
        reader.consume(new ParsableByteArray(Arrays.copyOfRange(stream, 0, split)));
        reader.consume(new ParsableByteArray(Arrays.copyOfRange(stream, split, stream.length)));

        assertEquals(1, output.formats.size());
        Format format = output.formats.get(0);
        assertEquals("audio/mpeg", format.sampleMimeType);
        assertEquals(44100, format.sampleRate);
        assertEquals(2, format.channelCount);
        assertEquals("7/1", format.id);
        assertEquals("en", format.language); // Format normalizes the tag
        assertEquals(2, output.samples.size());
        // 1152 samples at 44100 Hz last 26122 us.
        assertArrayEquals(new long[] {1000L, 1, 417, 0}, output.samples.get(0));
        // 1000 + 26122 = 27122.
        assertArrayEquals(new long[] {27122L, 1, 417, 0}, output.samples.get(1));
        byte[] written = output.data.toByteArray();
        // 834 is 2 × 417: only the two frames are written, not the junk.
        assertEquals(834, written.length);
        assertArrayEquals(Arrays.copyOfRange(stream, junk.length, stream.length), written);
    }

    @Test
    public void resumesTheSyncSearchAfterAFalseSync() throws Exception {
        // 0xFF 0xE0 looks like a sync, but its layer is reserved; the real frame starts one byte
        // after that false header.
        byte[] junk = {(byte) 0xFF, (byte) 0xE0, 0x00, 0x00, 0x12};
        byte[] stream = new byte[junk.length + 417];
        System.arraycopy(junk, 0, stream, 0, junk.length);
        System.arraycopy(HEADER, 0, stream, junk.length, HEADER.length);

        Mp3Reader reader = new Mp3Reader("eng", 0);
        RecordingOutput output = new RecordingOutput();
        reader.createTracks(output, new TsPayloadReader.TrackIdGenerator(7, 1, 1));
        reader.packetStarted(1000L, 0);
        reader.consume(new ParsableByteArray(stream));

        // The 0xFF 0x00 and 0x12 after the false header are skipped too, so exactly one frame is
        // found.
        assertEquals(1, output.samples.size());
        assertArrayEquals(new long[] {1000L, 1, 417, 0}, output.samples.get(0));
        assertArrayEquals(Arrays.copyOfRange(stream, junk.length, stream.length), output.data.toByteArray());
    }

    @Test
    public void constantBitrateSeekPointsBracketTheTargetOnFrameBoundaries() {
        // 16000 bytes of 128 kbit/s audio after a 100-byte header, 417-byte frames.
        ConstantBitrateSeekMap map = new ConstantBitrateSeekMap(16100, 100, 128000, 417, false);
        // 16000 bytes × 8 / 128000 bit/s = 1 s.
        assertEquals(1_000_000L, map.getDurationUs());
        SeekMap.SeekPoints points = map.getSeekPoints(500_000L);
        // 500000 us falls at byte 8000 of the audio, and 8000 / 417 = 19.2, so the bracketing
        // frames are 19 and 20: 7923 × 8 / 128 = 495187 us and 8340 × 8 / 128 = 521250 us.
        assertEquals(new SeekPoint(495_187L, 100 + 19 * 417), points.first);
        assertEquals(new SeekPoint(521_250L, 100 + 20 * 417), points.second);
        assertEquals(495_187L, map.getTimeUs(100 + 19 * 417));

        // A length of -1 means unknown, so every seek lands on the first frame at time 0.
        ConstantBitrateSeekMap unknownLength = new ConstantBitrateSeekMap(-1, 100, 128000, 417, false);
        assertFalse(unknownLength.isSeekable());
        assertEquals(new SeekPoint(0, 100), unknownLength.getSeekPoints(500_000L).first);
    }
}
