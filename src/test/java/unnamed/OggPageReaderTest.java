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

/** The project's Ogg page header and packet readers over small pages made here. */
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

    /** A page with the given header type and lacing values, its payload filled with the byte fill. */
    private static byte[] page(int headerType, int fill, int... laces) {
        int payload = 0;
        for (int lace : laces) {
            payload += lace;
        }
        byte[] page = new byte[27 + laces.length + payload];
        System.arraycopy(new byte[] {'O', 'g', 'g', 'S'}, 0, page, 0, 4);
        page[5] = (byte) headerType;
        page[26] = (byte) laces.length;
        for (int i = 0; i < laces.length; i++) {
            page[27 + i] = (byte) laces[i];
        }
        Arrays.fill(page, 27 + laces.length, page.length, (byte) fill);
        return page;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    @Test
    public void packetsSpanPagesAndAnOrphanContinuationIsSkipped() throws IOException {
        byte[] first = page(2, 1, 255, 45, 255);
        byte[] second = page(1, 2, 10, 5);
        PacketReader reader = new PacketReader();
        DefaultExtractorInput input = input(concat(first, second));

        assertTrue(reader.readPacket(input));
        assertEquals(300, reader.payloadBuffer.limit());
        assertTrue(reader.readPacket(input));
        // 255 bytes from the first page and 10 from the second make one packet.
        assertEquals(265, reader.payloadBuffer.limit());
        assertEquals(1, reader.payloadBuffer.getData()[254]);
        assertEquals(2, reader.payloadBuffer.getData()[255]);
        assertTrue(reader.readPacket(input));
        assertEquals(5, reader.payloadBuffer.limit());
        assertFalse(reader.readPacket(input));

        // Starting at the second page, the tail of a packet never seen is dropped.
        PacketReader late = new PacketReader();
        assertTrue(late.readPacket(input(second)));
        assertEquals(5, late.payloadBuffer.limit());
    }
}
