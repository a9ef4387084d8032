package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.media3.common.util.ParsableByteArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The project's program-stream duration reader takes the 33-bit SCR out of a pack header. */
@RunWith(RobolectricTestRunner.class)
public class TimestampDurationReaderTest {

    /** The nine bytes after a pack start code, holding the given SCR base with all marker bits set. */
    private static byte[] packHeader(long scr) {
        return new byte[] {
            (byte) (0x44 | ((scr >> 27) & 0x38) | ((scr >> 28) & 0x03)),
            (byte) (scr >> 20),
            (byte) (0x04 | ((scr >> 12) & 0xF8) | ((scr >> 13) & 0x03)),
            (byte) (scr >> 5),
            (byte) (0x04 | ((scr << 3) & 0xF8)),
            0x01, 0, 0, 0x03
        };
    }

    @Test
    public void readsTheScrWithoutConsumingAndRejectsBadMarkers() {
        long scr = 0x1_2345_6789L; // uses all 33 bits' ranges
        ParsableByteArray data = new ParsableByteArray(packHeader(scr));
        assertEquals(scr, TimestampDurationReader.readPtsFromHeader(data));
        assertEquals(0, data.getPosition());

        byte[] badMarker = packHeader(scr);
        badMarker[8] = 0;
        assertEquals(-9223372036854775807L, TimestampDurationReader.readPtsFromHeader(new ParsableByteArray(badMarker)));
        assertEquals(-9223372036854775807L, TimestampDurationReader.readPtsFromHeader(new ParsableByteArray(new byte[8])));
        assertEquals(0x000001BA, TimestampDurationReader.readBigEndianInt(new byte[] {0, 0, 1, (byte) 0xBA}, 0));
    }
}
