/*
 * Decodes one splice info section into at most one command entry. e reads the fixed header through
 * the bit reader c, then moves the byte reader b past the same header and parses the command body
 * by type into a single payload. Unknown types give an empty rw1. Both readers are reset onto the
 * buffer's array on every call. The tracker d lives across calls and is rebuilt whenever its
 * stored offset no longer matches sectionData.u, so PTS values are adjusted against the current
 * stream offset.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Decodes a splice info section from a metadata buffer into a single command entry. */
public final class i83 extends ws1 {
    /**
     * Null until the first call. It may be replaced at the start of e, so the later code reads
     * this.d again instead of the local copy.
     */
    public ah3 d;
    public final sf2 b = new sf2();
    public final yv c = new yv();

    @Override
    public final rw1 e(sw1 sectionData, ByteBuffer buffer) {
        sf2 byteReader = this.b;
        yv bitReader = this.c;
        ah3 timestampTracker = this.d;
        // The tracker is recreated whenever its offset no longer matches the buffer's.
        reuseTracker: {
            if (timestampTracker != null) {
                long position = sectionData.u;
                long lastPosition;
                // Reads the tracker's offset under its lock before comparing it with the
                // section's.
                synchronized (timestampTracker) {
                    lastPosition = timestampTracker.b;
                }
                if (position == lastPosition) {
                    break reuseTracker;
                }
            }
            (this.d = new ah3(sectionData.r)).a(sectionData.r - sectionData.u);
        }
        // ByteBuffer.array() throws for buffers without an accessible backing array, such as
        // direct or read-only ones.
        byte[] data = buffer.array();
        int limit = buffer.limit();
        byteReader.E(data, limit);
        bitReader.p(data, limit);
        bitReader.t(39);
        // Forms a 33-bit value from one bit and 32 more. For example, a top bit of 1 and a low
        // part of 16 give 4294967312.
        long ptsAdjustment = (long) bitReader.i(1) << 32 | bitReader.i(32);
        // After 20 skipped bits come the 12-bit command length and the 8-bit command type.
        bitReader.t(20);
        int spliceCommandLength = bitReader.i(12);
        int spliceCommandType = bitReader.i(8);
        // The header read above is 39 + 33 + 20 + 12 + 8 = 112 bits, so the byte reader skips 14
        // bytes to reach the command body.
        byteReader.H(14);
        h83 sectionPayload;
        if (spliceCommandType != 0) {
            if (spliceCommandType != 255) {
                // -9223372036854775807 (Long.MIN_VALUE + 1) marks an unset time or duration
                // throughout this method.
                long breakDuration = -9223372036854775807L;
                if (spliceCommandType != 4) {
                    if (spliceCommandType != 5) {
                        if (spliceCommandType != 6) {
                            // Any type other than 0, 4, 5, 6 and 255 leaves no payload, so an
                            // empty rw1 is returned.
                            sectionPayload = null;
                        } else {
                            ah3 tracker = this.d;
                            long pts = mg3.a(ptsAdjustment, byteReader);
                            long adjustedPts = tracker.b(pts);
                            sectionPayload = new mg3(pts, adjustedPts);
                        }
                    } else {
                        ah3 tracker = this.d;
                        long eventId = byteReader.w();
                        boolean spliceCancelIndicator;
                        // Only the top bit of this byte is read, as the cancel flag.
                        if ((byteReader.u() & 0x80) != 0) {
                            spliceCancelIndicator = true;
                        } else {
                            spliceCancelIndicator = false;
                        }
                        // Stays empty unless the program splice flag is clear and components are
                        // read.
                        List componentList = Collections.EMPTY_LIST;
                        boolean outOfNetworkIndicator;
                        boolean programSpliceFlag;
                        boolean spliceImmediateFlag;
                        boolean autoReturn;
                        int uniqueProgramId;
                        int availNum;
                        int availsExpected;
                        long programSplicePts;
                        if (!spliceCancelIndicator) {
                            int flags = byteReader.u();
                            outOfNetworkIndicator = (flags & 0x80) != 0;
                            if ((flags & 0x40) != 0) {
                                programSpliceFlag = true;
                            } else {
                                programSpliceFlag = false;
                            }
                            boolean hasBreakDuration = (flags & 0x20) != 0;
                            if ((flags & 0x10) != 0) {
                                spliceImmediateFlag = true;
                            } else {
                                spliceImmediateFlag = false;
                            }
                            // A splice time is read only for a program splice that is not
                            // immediate; otherwise the unset marker is kept.
                            programSplicePts = programSpliceFlag && !spliceImmediateFlag ? mg3.a(ptsAdjustment, byteReader) : -9223372036854775807L;
                            if (!programSpliceFlag) {
                                int componentCount = byteReader.u();
                                ArrayList components = new ArrayList<>(componentCount);
                                for (int j = 0; j < componentCount; j++) {
                                    int componentTag = byteReader.u();
                                    long componentPts;
                                    if (!spliceImmediateFlag) {
                                        componentPts = mg3.a(ptsAdjustment, byteReader);
                                    } else {
                                        componentPts = -9223372036854775807L;
                                    }
                                    // Each component carries its tag, its raw time and the
                                    // tracker-adjusted time. When the splice is immediate, the
                                    // unset marker is passed to the tracker.
                                    components.add(new j83(componentTag, componentPts, tracker.b(componentPts)));
                                }
                                componentList = components;
                            }
                            if (hasBreakDuration) {
                                long durationByte = byteReader.u();
                                autoReturn = (durationByte & 0x80L) != 0L;
                                // The low bit of the first byte becomes bit 32, and the result
                                // converts 90 kHz ticks to microseconds. For example, 90000 ticks
                                // give 90000 * 1000 / 90 = 1000000.
                                breakDuration = ((durationByte & 1L) << 32 | byteReader.w()) * 1000L / 90L;
                            } else {
                                autoReturn = false;
                            }
                            uniqueProgramId = byteReader.A();
                            availNum = byteReader.u();
                            availsExpected = byteReader.u();
                        } else {
                            outOfNetworkIndicator = false;
                            programSpliceFlag = false;
                            spliceImmediateFlag = false;
                            autoReturn = false;
                            uniqueProgramId = 0;
                            availNum = 0;
                            availsExpected = 0;
                            programSplicePts = -9223372036854775807L;
                            // A cancelled splice reads no more bytes, and every field takes its
                            // zero or unset value.
                            breakDuration = -9223372036854775807L;
                        }
                        // The program splice time goes through the tracker even when it is the
                        // unset marker.
                        sectionPayload = new k83(eventId, spliceCancelIndicator, outOfNetworkIndicator, programSpliceFlag, spliceImmediateFlag, programSplicePts,
                                tracker.b(programSplicePts), componentList, autoReturn, breakDuration, uniqueProgramId, availNum, availsExpected);
                    }
                } else {
                    // The type 4 body holds a count of events. Each is parsed like type 5, but
                    // times are read raw with w and never passed through the tracker.
                    int eventCount = byteReader.u();
                    ArrayList events = new ArrayList<>(eventCount);
                    for (int i = 0; i < eventCount; i++) {
                        long eventId = byteReader.w();
                        boolean spliceCancelIndicator;
                        if ((byteReader.u() & 0x80) != 0) {
                            spliceCancelIndicator = true;
                        } else {
                            spliceCancelIndicator = false;
                        }
                        ArrayList cueEntries = new ArrayList<>();
                        boolean outOfNetworkIndicator;
                        boolean programSpliceFlag;
                        boolean autoReturn;
                        int uniqueProgramId;
                        int availNum;
                        int availsExpected;
                        long programSplice;
                        long eventBreakDuration;
                        if (!spliceCancelIndicator) {
                            int flags = byteReader.u();
                            outOfNetworkIndicator = (flags & 0x80) != 0;
                            if ((flags & 0x40) != 0) {
                                programSpliceFlag = true;
                            } else {
                                programSpliceFlag = false;
                            }
                            boolean hasBreakDuration = (flags & 0x20) != 0;
                            programSplice = programSpliceFlag ? byteReader.w() : -9223372036854775807L;
                            if (!programSpliceFlag) {
                                int componentCount = byteReader.u();
                                cueEntries = new ArrayList<>(componentCount);
                                for (int j = 0; j < componentCount; j++) {
                                    int componentTag = byteReader.u();
                                    long offset = byteReader.w();
                                    cueEntries.add(new n83(componentTag, offset));
                                }
                            }
                            if (hasBreakDuration) {
                                long durationByte = byteReader.u();
                                autoReturn = (durationByte & 0x80L) != 0L;
                                // Same tick-to-microsecond conversion as above, kept per event.
                                eventBreakDuration = ((durationByte & 1L) << 32 | byteReader.w()) * 1000L / 90L;
                            } else {
                                autoReturn = false;
                                eventBreakDuration = -9223372036854775807L;
                            }
                            uniqueProgramId = byteReader.A();
                            availNum = byteReader.u();
                            availsExpected = byteReader.u();
                        } else {
                            outOfNetworkIndicator = false;
                            programSpliceFlag = false;
                            autoReturn = false;
                            uniqueProgramId = 0;
                            availNum = 0;
                            availsExpected = 0;
                            programSplice = -9223372036854775807L;
                            eventBreakDuration = -9223372036854775807L;
                        }
                        // Cancelled events are still added, with an empty cue list and unset
                        // times.
                        events.add(new o83(eventId, spliceCancelIndicator, outOfNetworkIndicator, programSpliceFlag, cueEntries, programSplice, autoReturn,
                                eventBreakDuration, uniqueProgramId, availNum, availsExpected));
                    }
                    sectionPayload = new p83(events);
                }
            } else {
                long identifier = byteReader.w();
                // The 4-byte identifier counts toward the command length, so only the rest is
                // copied. A length below 4 makes the array size negative and throws
                // NegativeArraySizeException.
                int commandLength = spliceCommandLength - 4;
                byte[] commandBytes = new byte[commandLength];
                byteReader.e(commandBytes, 0, commandLength);
                sectionPayload = new tm2(identifier, commandBytes, ptsAdjustment);
            }
        } else {
            // Type 0 has no body and yields an empty payload object.
            sectionPayload = new m83();
        }
        if (sectionPayload == null) {
            return new rw1();
        }
        // A decoded command is always returned as a single-element array.
        return new rw1(new qw1[]{sectionPayload});
    }
}
