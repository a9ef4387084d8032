package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.extractor.DefaultExtractorInput;
import android.net.Uri;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The project's Ogg page header reader over small pages made here. */
@RunWith(RobolectricTestRunner.class)
public class OggPageReaderTest {

    /** A page header: "OggS", the given revision, header type 2, granule 0x0102030405060708, two lacing values. */
    private static byte[] page(int revision) {
        byte[] header = {
            'O', 'g', 'g', 'S', (byte) revision, 2,
            8, 7, 6, 5, 4, 3, 2, 1, // granule position, little endian
            1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, // serial number, sequence number, checksum
            2, (byte) 255, 10 // segment count and lacing values
        };
        return Arrays.copyOf(header, header.length + 265);
    }

    private static DefaultExtractorInput input(byte[] bytes) throws IOException {
        ByteArrayDataSource source = new ByteArrayDataSource(bytes);
        source.open(new DataSpec(Uri.EMPTY));
        return new DefaultExtractorInput(source, 0, bytes.length);
    }

    @Test
    public void skipsToCapturePatternAndReadsHeaderWithoutConsumingIt() throws IOException {
        byte[] page = page(0);
        byte[] file = new byte[5 + page.length];
        file[1] = 'O';
        file[2] = 'g';
        System.arraycopy(page, 0, file, 5, page.length);
        DefaultExtractorInput input = input(file);
        OggPageReader reader = new OggPageReader();

        assertTrue(reader.skipToNextPage(input, -1));
        assertEquals(5, input.getPosition());
        assertTrue(reader.populate(input, false));
        assertEquals(2, reader.headerType);
        assertEquals(0x0102030405060708L, reader.granulePosition);
        assertEquals(2, reader.pageSegmentCount);
        assertEquals(29, reader.headerSize);
        assertEquals(265, reader.payloadSize);
        assertEquals(5, input.getPosition());
    }

    @Test
    public void failsWithoutPageAndOnUnsupportedRevision() throws IOException {
        OggPageReader reader = new OggPageReader();
        DefaultExtractorInput noPage = input(new byte[40]);
        assertFalse(reader.skipToNextPage(noPage, -1));
        assertEquals(40, noPage.getPosition());

        assertFalse(reader.populate(input(page(1)), true));
        assertThrows(ParserException.class, () -> reader.populate(input(page(1)), false));
        // A truncated header is a quiet failure, and its fields are cleared.
        assertFalse(reader.populate(input(Arrays.copyOf(page(0), 20)), true));
        assertEquals(0, reader.payloadSize);
    }
}
