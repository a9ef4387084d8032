/*
 * Assembles small JPEG files byte by byte with segment, bytes and concat, and serves them through
 * a ByteArrayDataSource wrapped in DefaultExtractorInput. JpegExtractor is checked on three paths:
 * sniffing, reading a still image to its end, and following motion-photo XMP to a seek.
 * readUntilNotContinue repeats read the way a player loop would and returns the first result other
 * than continue. For a seek, the caller opens a new input at the requested position, as the
 * motion-photo test does.
 */
package androidx.media3.extractor.jpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.C;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.PositionHolder;
import android.net.Uri;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.RecordingOutput;

/** The project's JPEG reader over small files made here: Exif sniffing, markers, motion-photo offsets. */
@RunWith(RobolectricTestRunner.class)
public class JpegExtractorTest {

    /**
     * An APP1 segment whose payload begins with the Exif identifier, shared by the sniff and
     * still-image tests.
     */
    private static final byte[] EXIF_APP1 = segment(0xE1, bytes("Exif\0\0II*\0"));

    @Test
    public void sniffAcceptsExifAfterOptionalApp0AndRejectsOtherApp1() throws IOException {
        // A start-of-image marker, a JFIF APP0 segment, then the Exif APP1; sniff must look past
        // APP0 to accept this.
        byte[] withApp0 = concat(bytes(0xFF, 0xD8), segment(0xE0, bytes("JFIF\0\1\1\0\0\1\0\1\0\0")), EXIF_APP1);
        assertTrue(new JpegExtractor().sniff(input(withApp0, 0)));
        // An APP1 whose identifier is not Exif is refused, even though the file starts with a JPEG
        // start-of-image marker.
        byte[] plainApp1 = concat(bytes(0xFF, 0xD8), segment(0xE1, bytes("Other\0\0\0")));
        assertFalse(new JpegExtractor().sniff(input(plainApp1, 0)));
        // Input that does not begin with 0xFF 0xD8 is refused.
        assertFalse(new JpegExtractor().sniff(input(bytes(0x89, 'P', 'N', 'G', 0, 0, 0, 0), 0)));
    }

    @Test
    public void stillImageEndsAtStartOfScanWithOneImageTrack() throws IOException {
        // Start-of-image, Exif APP1, a 20-byte quantization table segment, a start-of-scan segment
        // whose length 8 covers its own two length bytes and six more, and an end-of-image marker.
        byte[] file = concat(bytes(0xFF, 0xD8), EXIF_APP1, segment(0xDB, new byte[20]),
                bytes(0xFF, 0xDA, 0, 8, 1, 2, 3, 4, 5, 6), bytes(0xFF, 0xD9));
        RecordingOutput output = new RecordingOutput();
        JpegExtractor extractor = new JpegExtractor();
        extractor.init(output);

        assertEquals(Extractor.RESULT_END_OF_INPUT, readUntilNotContinue(extractor, input(file, 0), new PositionHolder()));
        // Exactly one track is created, and it is of image type.
        assertEquals(Arrays.asList(1024), output.ids);
        assertEquals(Arrays.asList(C.TRACK_TYPE_IMAGE), output.types);
        assertEquals("image/jpeg", output.formats.get(0).containerMimeType);
        // The Exif segment here adds no metadata entries to the format.
        assertEquals(0, output.formats.get(0).metadata.length());
        assertTrue(output.ended);
        // A still image gets a seek map that cannot seek.
        assertFalse(output.seekMap.isSeekable());
    }

    @Test
    public void motionPhotoXmpSendsReaderToVideoStartThenFallsBackToImage() throws IOException {
        // 1000-byte file whose XMP places a 400-byte video at its end: the video starts at 600.
        String xmp = "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF"
                + " xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"><rdf:Description"
                + " xmlns:GCamera=\"http://ns.google.com/photos/1.0/camera/\""
                + " xmlns:Container=\"http://ns.google.com/photos/1.0/container/\""
                + " xmlns:Item=\"http://ns.google.com/photos/1.0/container/item/\""
                + " GCamera:MotionPhoto=\"1\" GCamera:MotionPhotoPresentationTimestampUs=\"0\">"
                + "<Container:Directory><rdf:Seq>"
                + "<rdf:li rdf:parseType=\"Resource\"><Container:Item Item:Mime=\"image/jpeg\""
                + " Item:Semantic=\"Primary\" Item:Length=\"0\" Item:Padding=\"0\"/></rdf:li>"
                + "<rdf:li rdf:parseType=\"Resource\"><Container:Item Item:Mime=\"video/mp4\""
                + " Item:Semantic=\"MotionPhoto\" Item:Length=\"400\" Item:Padding=\"0\"/></rdf:li>"
                + "</rdf:Seq></Container:Directory></rdf:Description></rdf:RDF></x:xmpmeta>";
        // An APP1 segment holding the XMP identifier and the XMP text, each followed by a NUL
        // byte, then a start-of-scan marker with length 2 and no payload.
        byte[] head = concat(bytes(0xFF, 0xD8),
                segment(0xE1, concat(bytes("http://ns.adobe.com/xap/1.0/\0"), bytes(xmp + "\0"))),
                bytes(0xFF, 0xDA, 0, 2));
        byte[] file = Arrays.copyOf(head, 1000); // the tail is zeros: no MP4 there

        RecordingOutput output = new RecordingOutput();
        JpegExtractor extractor = new JpegExtractor();
        extractor.init(output);
        PositionHolder holder = new PositionHolder();
        // Once the XMP is parsed, the extractor asks to seek to byte 600 and has created no track
        // yet.
        assertEquals(Extractor.RESULT_SEEK, readUntilNotContinue(extractor, input(file, 0), holder));
        assertEquals(600, holder.position);
        assertTrue(output.ids.isEmpty());

        // A fresh input opened at 600 carries out the seek; the zero tail holds no MP4, so the
        // extractor falls back to the image and outputs one format with no metadata entries.
        assertEquals(Extractor.RESULT_END_OF_INPUT, readUntilNotContinue(extractor, input(file, 600), holder));
        assertEquals(1, output.formats.size());
        assertEquals(0, output.formats.get(0).metadata.length());
    }

    /**
     * Calls read until it returns something other than continue, capped at 100 calls so a stalled
     * extractor ends the test with continue instead of looping forever.
     */
    private static int readUntilNotContinue(JpegExtractor extractor, DefaultExtractorInput input, PositionHolder holder)
            throws IOException {
        int result;
        int reads = 0;
        do {
            result = extractor.read(input, holder);
            reads++;
        } while (result == Extractor.RESULT_CONTINUE && reads < 100);
        return result;
    }

    /**
     * Opens the data source at position and gives DefaultExtractorInput both that position and the
     * whole file length, so an input started at 600 of a 1000-byte file still reports absolute
     * positions.
     */
    private static DefaultExtractorInput input(byte[] file, int position) throws IOException {
        ByteArrayDataSource source = new ByteArrayDataSource(file);
        source.open(new DataSpec.Builder().setUri(Uri.EMPTY).setPosition(position).build());
        return new DefaultExtractorInput(source, position, file.length);
    }

    /**
     * The JPEG length field counts its own two bytes plus the payload and is written high byte
     * first; a 20-byte payload gives 22, written as 0x00 0x16.
     */
    private static byte[] segment(int marker, byte[] payload) {
        int length = payload.length + 2;
        return concat(bytes(0xFF, marker, length >> 8, length & 0xFF), payload);
    }

    /**
     * ISO-8859-1 turns each character with code 0 to 255 into one byte, so escapes such as \0 and
     * \1 land as single bytes.
     */
    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * The cast keeps the low eight bits, so values such as 0xFF can be listed as ints.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    /**
     * Joins the parts in argument order into one array.
     */
    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
