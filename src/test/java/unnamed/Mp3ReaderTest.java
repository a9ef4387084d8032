package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The project's MPEG audio stream reader over a small made-up stream of Layer III frames. */
@RunWith(RobolectricTestRunner.class)
public class Mp3ReaderTest {

    /** MPEG-1 Layer III, 128 kbit/s, 44100 Hz, joint stereo, no padding: 417-byte frames. */
    private static final byte[] HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0x64};

    @Test
    public void findsSyncReadsFramesAcrossBuffersAndTimesThem() throws Exception {
        byte[] frame = Arrays.copyOf(HEADER, 417);
        frame[416] = 7;
        byte[] junk = {0, (byte) 0xFF, 0x00, 0x12};
        byte[] stream = new byte[junk.length + 2 * frame.length];
        System.arraycopy(junk, 0, stream, 0, junk.length);
        System.arraycopy(frame, 0, stream, junk.length, frame.length);
        System.arraycopy(frame, 0, stream, junk.length + frame.length, frame.length);

        Mp3Reader reader = new Mp3Reader("eng", 0);
        RecordingOutput output = new RecordingOutput();
        reader.onTrackSelected(output, new IdGenerator(7, 1, 1));
        reader.onProgress(0, 1000L);
        // The second frame's header is split over two buffers.
        int split = junk.length + frame.length + 2;
        reader.onError(new ParsableByteArray(Arrays.copyOfRange(stream, 0, split)));
        reader.onError(new ParsableByteArray(Arrays.copyOfRange(stream, split, stream.length)));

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
        assertArrayEquals(new long[] {27122L, 1, 417, 0}, output.samples.get(1));
        byte[] written = output.data.toByteArray();
        assertEquals(834, written.length);
        assertArrayEquals(Arrays.copyOfRange(stream, junk.length, stream.length), written);
    }
}
