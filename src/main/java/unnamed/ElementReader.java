/*
 * Holds the state for reading elements: the current size, id and timestamp, a queue of pending
 * elements, a packet queue and an 8-byte scratch buffer.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ElementReader {
    public int elementSize;
    public int elementId;
    public long timestamp;
    public final byte[] scratchBuffer = new byte[8];
    public final ArrayDeque pendingElements = new ArrayDeque();
    public final PacketQueue packetQueue = new PacketQueue(2);
    public ResumeBarState currentTag;

    /**
     * Reads length bytes into the scratch buffer and folds them big-endian, so length must be at
     * most 8. For example, bytes 0x01 0x02 give 258.
     */
    public final long readBigEndianLong(oq0 input, int length) {
        byte[] buffer = scratchBuffer;
        input.readFully(buffer, 0, length);
        long value = 0;
        for (int i = 0; i < length; i++) {
            value = (value << 8) | (buffer[i] & 0xFF);
        }
        return value;
    }
}
