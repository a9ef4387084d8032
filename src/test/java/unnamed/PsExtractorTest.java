/*
 * Builds an MPEG program stream in memory from two pack headers, two MPEG audio PES packets and an
 * end code. It then runs the extractor's sniff and read loop over that stream and checks the seek
 * map, format, sample times and sample bytes it records. Whenever the extractor asks for a seek,
 * the loop reopens the bytes at the requested offset.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.PositionHolder;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The project's program-stream extractor over a small file made here: two packs one second apart,
 * each with an MPEG audio PES packet that the project's MP3 reader takes apart.
 */
@RunWith(RobolectricTestRunner.class)
public class PsExtractorTest {

    /**
     * 417 bytes is the Layer III frame length 144 × 128 000 / 44 100 ≈ 417.96, rounded down; every
     * byte after the four header bytes is zero.
     */
    private static final byte[] FRAME = Arrays.copyOf(
            new byte[] {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0x64}, 417); // 128 kbit/s, 44.1 kHz

    /**
     * Writes a 14-byte pack header with the 33-bit SCR in 90 kHz ticks, split around marker bits
     * over five bytes. The extension and mux rate are zero apart from their markers, and the last
     * byte declares no stuffing.
     */
    private static byte[] pack(long scr) {
        return new byte[] {
            0, 0, 1, (byte) 0xBA,
            (byte) (0x44 | ((scr >> 27) & 0x38) | ((scr >> 28) & 0x03)),
            (byte) (scr >> 20),
            (byte) (0x04 | ((scr >> 12) & 0xF8) | ((scr >> 13) & 0x03)),
            (byte) (scr >> 5),
            (byte) (0x04 | ((scr << 3) & 0xF8)),
            0x01, 0, 0, 0x03, (byte) 0xF8
        };
    }

    /**
     * The 16-bit length counts the three flag bytes, the five PTS bytes and the frames, so two
     * frames give 8 + 834 = 842. The flags mark a PTS only.
     */
    private static byte[] audioPes(long pts, int frames) {
        int length = 3 + 5 + frames * FRAME.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {0, 0, 1, (byte) 0xC0, (byte) (length >> 8), (byte) length, (byte) 0x80, (byte) 0x80, 5,
            (byte) (0x21 | ((pts >> 29) & 0x0E)), (byte) (pts >> 22), (byte) (((pts >> 14) & 0xFE) | 1),
            (byte) (pts >> 7), (byte) (((pts << 1) & 0xFE) | 1)}, 0, 14);
        for (int i = 0; i < frames; i++) {
            out.write(FRAME, 0, FRAME.length);
        }
        return out.toByteArray();
    }

    /**
     * Opening the source at position and telling the input it starts there keeps getPosition equal
     * to the file offset after a seek.
     */
    private static DefaultExtractorInput input(byte[] file, long position) throws IOException {
        ByteArrayDataSource source = new ByteArrayDataSource(file);
        source.open(new DataSpec.Builder().setUri(Uri.EMPTY).setPosition(position).build());
        return new DefaultExtractorInput(source, position, file.length);
    }

    @Test
    public void readsDurationFromScrsAndAudioSamplesAtTheirPts() throws IOException {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // 90 000 and 180 000 ticks are 1 s and 2 s. The trailing four bytes are the program end
        // code.
        for (byte[] part : new byte[][] {pack(90_000), audioPes(90_000, 2), pack(180_000), audioPes(180_000, 1),
                {0, 0, 1, (byte) 0xB9}}) {
            file.write(part, 0, part.length);
        }
        byte[] bytes = file.toByteArray();

        PsExtractor extractor = new PsExtractor();
        // sniff gets its own input, so reading starts again from offset 0.
        assertTrue(extractor.sniff(input(bytes, 0)));
        RecordingOutput output = new RecordingOutput();
        extractor.init(output);
        PositionHolder holder = new PositionHolder();
        DefaultExtractorInput input = input(bytes, 0);
        int result;
        int reads = 0;
        // The cap of 1000 reads makes a loop that never ends fail the assertion below instead of
        // hanging.
        do {
            result = extractor.read(input, holder);
            if (result == Extractor.RESULT_SEEK) {
                input = input(bytes, holder.position);
            }
        } while (result != Extractor.RESULT_END_OF_INPUT && ++reads < 1000);

        assertEquals(Extractor.RESULT_END_OF_INPUT, result);
        // The expected duration is the SCR span: (180 000 − 90 000) / 90 000 s.
        assertEquals(1_000_000L, output.seekMap.getDurationUs());
        assertTrue(output.seekMap.isSeekable());
        assertEquals(1, output.formats.size());
        assertEquals("audio/mpeg", output.formats.get(0).sampleMimeType);
        assertEquals(3, output.samples.size());
        // Times count from the first PTS. The second frame follows one frame of 1152 / 44 100 s ≈
        // 26 122 µs later, and the third sits at the second packet's PTS, 1 s on.
        assertArrayEquals(new long[] {0L, 26_122L, 1_000_000L},
                new long[] {output.samples.get(0)[0], output.samples.get(1)[0], output.samples.get(2)[0]});
        // Only frame bytes reach the track; PES and pack headers do not.
        assertEquals(3 * FRAME.length, output.data.size());
    }
}
