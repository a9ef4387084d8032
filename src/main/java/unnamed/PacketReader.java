/*
 * Reassembles Ogg packets into payloadBuffer from pages read by OggPageReader. segmentIndex holds
 * the next lacing entry on the current page, or -1 when a page header must be read first, which is
 * also its starting value. readPacket appends runs of laced segments until a run ends on a lace
 * below 255, which sets packetIncomplete and returns true. The next call clears the buffer before
 * starting another packet, so its contents hold only until then.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;

import java.io.EOFException;
import java.io.IOException;

public final class PacketReader {
    public int lacingIndex;
    public boolean packetIncomplete;
    public final OggPageReader pageReader = new OggPageReader();
    /**
     * 65025 is 255 × 255, the most payload one Ogg page can carry; ensureCapacity grows the buffer
     * when a packet spans pages.
     */
    public final ParsableByteArray payloadBuffer = new ParsableByteArray(new byte[65025], 0);
    public int segmentIndex = -1;

    /**
     * Sums laces from startIndex up to and including the first one below 255, or to the end of the
     * page. lacingIndex is left as the count read: laces 255, 255, 10 give 520 with lacingIndex 3.
     */
    public final int sumLacingValues(int startIndex) {
        this.lacingIndex = 0;
        int size = 0;
        while (true) {
            int lacesRead = this.lacingIndex;
            OggPageReader header = this.pageReader;
            if (startIndex + lacesRead >= header.pageSegmentCount) {
                return size;
            }
            int[] laces = header.laceValues;
            this.lacingIndex = lacesRead + 1;
            int lace = laces[startIndex + lacesRead];
            size += lace;
            if (lace != 255) {
                return size;
            }
        }
    }

    public final boolean readPacket(ExtractorInput input) throws IOException {
        Assertions.checkArgument(input != null);
        // A flag still set means the previous packet was already returned, so the buffer starts
        // over empty.
        if (this.packetIncomplete) {
            this.packetIncomplete = false;
            this.payloadBuffer.reset(0);
        }
        while (!this.packetIncomplete) {
            int segment = this.segmentIndex;
            OggPageReader header = this.pageReader;
            if (segment < 0) {
                // Returns false when no further page can be found or its header cannot be read.
                if (!header.skipToNextPage(input, -1L) || !header.populate(input, true)) {
                    return false;
                }
                int bytesToSkip = header.headerSize;
                // On a page flagged as continuing a packet while none is in progress, the
                // continued bytes are skipped along with the header. For example, laces 255 and 40
                // add 295 bytes and reading starts at segment 2.
                if ((header.headerType & 1) == 1 && this.payloadBuffer.limit() == 0) {
                    bytesToSkip += sumLacingValues(0);
                    segment = this.lacingIndex;
                } else {
                    segment = 0;
                }
                try {
                    // makes the EOFException catch legal in Java
                    if (false) {
                        throw (EOFException) null;
                    }
                    input.skipFully(bytesToSkip);
                } catch (EOFException unused) {
                    return false;
                }
                this.segmentIndex = segment;
            }
            int size = sumLacingValues(segment);
            // next is the segment after the run just summed. When it reaches the page's segment
            // count, segmentIndex becomes -1, so the next pass loads a new page.
            int next = this.segmentIndex + this.lacingIndex;
            if (size > 0) {
                ParsableByteArray buffer = this.payloadBuffer;
                buffer.ensureCapacity(buffer.limit() + size);
                try {
                    // makes the EOFException catch legal in Java
                    if (false) {
                        throw (EOFException) null;
                    }
                    input.readFully(buffer.getData(), buffer.limit(), size);
                } catch (EOFException unused2) {
                    return false;
                }
                buffer.setLimit(buffer.limit() + size);
                // The packet ends when the run's last lace is below 255. A run that ends on 255 at
                // page end leaves the flag clear, so the loop continues on the next page.
                this.packetIncomplete = header.laceValues[next - 1] != 255;
            }
            if (next == header.pageSegmentCount) {
                next = -1;
            }
            this.segmentIndex = next;
        }
        return true;
    }
}
