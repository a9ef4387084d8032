/*
 * Round-trips generated binding records, lists and enums through their FfiConverter singletons,
 * and checks how checkCallStatus turns call statuses into exceptions. Each round trip sizes a
 * ByteBuffer from allocationSize, writes, flips and reads back. It then asserts that the value is
 * equal and that no bytes remain, so the three converter methods must agree byte for byte. The
 * enum case pins the wire tag to ordinal plus one and expects a zero tag to be refused. The status
 * cases set code to 1, 2 and 7, and each expects a NoHandleException with its own message.
 */
package com.amazon.audiohome.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import unnamed.ContentKind;
import unnamed.ExtHeader;
import unnamed.HeaderSlot;
import unnamed.LabeledText;
import unnamed.NoHandleException;
import unnamed.NowPlayingBiEvent;
import unnamed.Rect2;
import unnamed.SlotKind;
import unnamed.TabSlot;
import unnamed.TileShape;
import unnamed.Timestamp;
import unnamed.TrackDetails;
import unnamed.TrackEntry;
import unnamed.TrackRecord;

/**
 * The bindings' wire contract: records and enums through their converters, and call statuses
 * through checkCallStatus with the CallErrorHandler.
 */
public class CoreConvertersTest {

    /**
     * The buffer holds exactly allocationSize bytes, so a write that needs more room than reported
     * throws BufferOverflowException. flip sets the limit to the bytes written and rewinds the
     * position, so read starts at the first byte.
     */
    private static ByteBuffer written(FfiConverter converter, Object value) {
        ByteBuffer buf = ByteBuffer.allocate((int) converter.allocationSize(value));
        converter.write(value, buf);
        buf.flip();
        return buf;
    }

    @Test
    public void recordRoundTripsThroughItsConverterKeepingAnAbsentString() {
        // The third field is null and the second holds a non-ASCII character, so one round trip
        // covers an absent optional string and non-ASCII text together.
        NowPlayingBiEvent event = new NowPlayingBiEvent("queue-1", "track-\u00e9", null, "MUSIC");
        ByteBuffer buf = written(FourStringRecordConverter.INSTANCE, event);

        assertEquals(event, FourStringRecordConverter.INSTANCE.read(buf));
        // With no bytes left over, read consumed exactly what write produced, rather than just
        // enough to rebuild an equal object.
        assertFalse(buf.hasRemaining());
    }

    @Test
    public void homeRowEntriesGoBackToTheCoreInTheLayoutTheyCameIn() {
        TrackDetails details = new TrackDetails();
        details.text = "mix";
        details.firstOption = "fetch-1";
        TrackEntry entry = new TrackEntry();
        entry.name = "section-1";
        entry.index = 2;
        // The empty string and empty list put zero-length fields inside the nested record, next to
        // the enum shape and the nested details object.
        entry.record = new TrackRecord("row-1", "Mixes", "", new ArrayList(), TileShape.WIDE, details);
        entry.order = 3;
        entry.timestamp = new Timestamp(1234L);
        List entries = Arrays.asList(entry);
        // assertEquals on lists compares elements with equals, so this passes only if TrackEntry,
        // its TrackRecord and its Timestamp compare by value.
        ByteBuffer buf = written(TrackListConverter3.INSTANCE, entries);

        assertEquals(entries, TrackListConverter3.INSTANCE.read(buf));
        assertFalse(buf.hasRemaining());
    }

    @Test
    public void rectListRoundTripsWithItsEdgesAndSize() {
        List rects = Arrays.asList(new Rect2(1f, 2f, 11f, 22f), new Rect2(0f, 0f, 5f, 5f));
        ByteBuffer buf = written(RectListConverter2.INSTANCE, rects);

        List back = RectListConverter2.INSTANCE.read(buf);
        Rect2 first = (Rect2) back.get(0);
        assertEquals(2, back.size());
        assertEquals(11f, first.right, 0f);
        // Width is never passed to the constructor, yet the first rect must report 10, which is
        // right minus left (11 minus 1).
        assertEquals(10f, first.width, 0f);
        assertFalse(buf.hasRemaining());
    }

    @Test
    public void labeledTextListReadsBackAsTheLabeledTextItWrote() {
        LabeledText text = new LabeledText();
        text.label = "Artist";
        // The non-ASCII character means the encoded length of this text can differ from its
        // character count, and the sizing must still match what write puts.
        text.text = "Caf\u00e9 Band";
        text.detail = "2024";
        List texts = Arrays.asList(text);
        ByteBuffer buf = written(ListLabeledTextConverter.INSTANCE, texts);

        assertEquals(texts, ListLabeledTextConverter.INSTANCE.read(buf));
        assertFalse(buf.hasRemaining());
    }

    @Test
    public void extensionHeaderRoundTripsWithItsOptionalRectsSlotAndTabs() {
        HeaderSlot destination = new HeaderSlot();
        destination.item = SlotKind.CLOCK;
        destination.drawn = new Rect2(0f, 0f, 40f, 10f);
        ExtHeader header = new ExtHeader();
        header.band = new Rect2(0f, 0f, 300f, 48f);
        header.destination = destination;
        header.back = new Rect2(4f, 4f, 44f, 44f);
        header.backTarget = new Rect2(0f, 0f, 48f, 48f);
        header.track = new Rect2(60f, 40f, 240f, 44f);
        TabSlot tab = new TabSlot();
        tab.segment = new Rect2(60f, 40f, 150f, 44f);
        tab.target = new Rect2(60f, 0f, 150f, 40f);
        header.tabs = new ArrayList(Arrays.asList(tab));
        // The rects, slot and tabs are all assigned while clock is left unset, so one header
        // carries present and absent optional values through the same buffer.
        ByteBuffer buf = written(SceneConverter.INSTANCE, header);

        ExtHeader back = (ExtHeader) SceneConverter.INSTANCE.read(buf);
        assertEquals(header, back);
        assertEquals(SlotKind.CLOCK, back.destination.item);
        // clock was never assigned, so null has to survive the trip as an absent value.
        assertNull(back.clock);
        assertFalse(buf.hasRemaining());
    }

    @Test
    public void enumTravelsAsOrdinalPlusOneAndRejectsTagZero() {
        ByteBuffer buf = written(ContentKindConverter.INSTANCE, ContentKind.AUDIO);

        // getInt(0) is an absolute read that leaves the position alone, so the next read still
        // starts at the tag; for example, an ordinal of 0 goes on the wire as 1.
        assertEquals(ContentKind.AUDIO.ordinal() + 1, buf.getInt(0));
        assertEquals(ContentKind.AUDIO, ContentKindConverter.INSTANCE.read(buf));
        // A freshly allocated four-byte buffer holds a tag of 0, which matches no constant under
        // the plus-one rule, so read must throw.
        assertThrows(RuntimeException.class, () -> ContentKindConverter.INSTANCE.read(ByteBuffer.allocate(4)));
    }

    @Test
    public void errorStatusIsLiftedThroughCallErrorHandler() {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        status.code = 1;
        // The test expects code 1, with a four-byte error_buf from RustBufferAllocator, to end in
        // a NoHandleException whose message is Unexpected CALL_ERROR.
        status.error_buf = RustBufferAllocator.allocRustBuffer(4);

        NoHandleException thrown = assertThrows(NoHandleException.class,
                () -> CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status));
        assertEquals("Unexpected CALL_ERROR", thrown.getMessage());
    }

    @Test
    public void panicAndUnknownStatusesBypassTheHandler() {
        UniffiRustCallStatus panic = new UniffiRustCallStatus();
        // Neither this status nor the next sets error_buf. Code 2 must give the message Rust
        // panic, and code 7 a message beginning with Unknown rust call status.
        panic.code = 2;
        assertEquals("Rust panic", assertThrows(NoHandleException.class,
                () -> CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, panic)).getMessage());

        UniffiRustCallStatus unknown = new UniffiRustCallStatus();
        unknown.code = 7;
        assertTrue(assertThrows(NoHandleException.class,
                () -> CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, unknown)).getMessage()
                .startsWith("Unknown rust call status"));
    }
}
