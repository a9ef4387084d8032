/*
 * Encodes a list of PlayEvent variants as a 4-byte count followed, for each element, by a 4-byte
 * tag from 1 to 8 naming the variant and then that variant's payload. allocationSize, write and
 * read each branch over the same variants. A new variant therefore needs a matching case in all
 * three, with the same tag and byte count. ItemEvent payloads nest a record handled by
 * RecordConverter3 and an optional UTF-8 label.
 */
package com.amazon.audiohome.core;

import kotlin.text.Charsets;
import unnamed.Assert;
import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import unnamed.CommonUtils;
import unnamed.DefaultHolder;
import unnamed.FetchConfig;
import unnamed.ItemEvent;
import unnamed.JumpEvent;
import unnamed.LastEvent;
import unnamed.PlayEvent;
import unnamed.RetryAfter;
import unnamed.SeekEvent;
import unnamed.RecordData;
import unnamed.StopEvent;
import unnamed.UniffiHelpers;

public final class ListEventConverter implements FfiConverterChecked {
    public static final ListEventConverter INSTANCE = new ListEventConverter();

    @Override
    public final Object liftChecked(RustBuffer.ByValue byValue) {
        return (List) FfiConverterChecked.super.liftChecked(byValue);
    }

    @Override
    public final long allocationSize(Object value) {
        // Estimates a size per element and sums them. Strings are sized for the worst case, so the
        // estimate can exceed the bytes actually written.
        Iterable events = (List) value;
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(events, 10));
        for (Object item : events) {
            PlayEvent it = (PlayEvent) item;
            // Every variant pays 4 bytes for its tag, and tag-only variants stay at that.
            long size = 4;
            if (it instanceof FetchConfig) {
                // Tag plus one 8-byte long gives 4 + 8 = 12.
                size = 12;
            } else if (it instanceof ItemEvent) {
                String label = ((ItemEvent) it).label;
                // Tag and id take 12, and the nested record adds its own size. The label adds 1
                // when null, or 1 presence byte + 4 length bytes + 3 bytes per char when set,
                // because a UTF-16 char never needs more than three UTF-8 bytes; a 10-char label
                // adds 35.
                size = RecordConverter3.computeSize(((ItemEvent) it).segment) + 12 + (label == null ? 1L : (label.length() * 3L) + 5);
            } else if (it instanceof DefaultHolder) {
                size = 4;
            } else if ((it instanceof RetryAfter) || (it instanceof SeekEvent) || (it instanceof JumpEvent)) {
                // Tag plus two longs gives 4 + 8 + 8 = 20.
                size = 20;
            } else if ((it instanceof StopEvent) || (it instanceof LastEvent)) {
                size = 4;
            } else {
                // Reached only for a PlayEvent subtype that none of the branches above names.
                Assert.fail();
                size = 0;
            }
            UniffiHelpers.addSize(size, sizes);
        }
        // The extra 4 covers the element count written ahead of the elements.
        return CollectionsKt.sumOfLong(sizes) + 4;
    }

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        return (List) FfiConverterChecked.super.lift(byValue);
    }

    @Override
    public final void write(Object value, ByteBuffer buf) {
        // Writes the element count and hands back an iterator over the elements.
        Iterator iterator = UniffiHelpers.writeSizeIterator((List) value, buf);
        while (iterator.hasNext()) {
            // Tags written here must match the case labels in read: 1 FetchConfig, 2 ItemEvent, 3
            // DefaultHolder, 4 RetryAfter, 5 SeekEvent, 6 JumpEvent, 7 StopEvent, 8 LastEvent.
            PlayEvent item = (PlayEvent) iterator.next();
            if (item instanceof FetchConfig) {
                buf.putInt(1);
                buf.putLong(((FetchConfig) item).value);
            } else if (item instanceof ItemEvent) {
                buf.putInt(2);
                ItemEvent it = (ItemEvent) item;
                buf.putLong(it.id);
                // The nested record sits between the id and the label, and read calls
                // RecordConverter3.readRecord at the same point.
                RecordConverter3.writeRecord(it.segment, buf);
                if (it.label == null) {
                    buf.put((byte) 0);
                } else {
                    buf.put((byte) 1);
                    // CodingErrorAction.REPORT asks the encoder to report malformed or unmappable
                    // input rather than substitute replacement bytes.
                    ByteBuffer encoded = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, it.label);
                    UniffiHelpers.writeBuffers(encoded, buf, encoded);
                }
            } else if (item instanceof DefaultHolder) {
                buf.putInt(3);
            } else if (item instanceof RetryAfter) {
                buf.putInt(4);
                buf.putLong(((RetryAfter) item).load);
                buf.putLong(((RetryAfter) item).afterMs);
            } else if (item instanceof SeekEvent) {
                buf.putInt(5);
                buf.putLong(((SeekEvent) item).first);
                buf.putLong(((SeekEvent) item).second);
            } else if (item instanceof JumpEvent) {
                buf.putInt(6);
                buf.putLong(((JumpEvent) item).first);
                buf.putLong(((JumpEvent) item).second);
            } else if (item instanceof StopEvent) {
                buf.putInt(7);
            } else if (item instanceof LastEvent) {
                buf.putInt(8);
            } else {
                Assert.fail();
            }
        }
    }

    @Override
    public final Object read(ByteBuffer buf) {
        // The leading count drives the loop, and each iteration consumes one tag followed by that
        // tag's payload.
        int count = buf.getInt();
        ArrayList events = new ArrayList<>(count);
        for (int index = 0; index < count; index++) {
            PlayEvent event;
            switch (buf.getInt()) {
                case 1:
                    {
                        long fetchValue = buf.getLong();
                        event = new FetchConfig(fetchValue);
                        break;
                    }
                case 2:
                    {
                        long id = buf.getLong();
                        RecordData segment = RecordConverter3.readRecord(buf);
                        String label;
                        // Label layout is a presence byte, then, when set, a 4-byte byte length
                        // and that many UTF-8 bytes.
                        if (buf.get() == 0) {
                            label = null;
                        } else {
                            byte[] bytes = new byte[buf.getInt()];
                            buf.get(bytes);
                            label = new String(bytes, Charsets.UTF_8);
                        }
                        event = new ItemEvent(id, segment, label);
                        break;
                    }
                case 3:
                    // Tag-only variants decode to shared singleton instances rather than new
                    // objects.
                    event = DefaultHolder.INSTANCE;
                    break;
                case 4:
                    {
                        long first = buf.getLong();
                        long second = buf.getLong();
                        event = new RetryAfter(first, second);
                        break;
                    }
                case 5:
                    {
                        long first = buf.getLong();
                        long second = buf.getLong();
                        event = new SeekEvent(first, second);
                        break;
                    }
                case 6:
                    {
                        long first = buf.getLong();
                        long second = buf.getLong();
                        event = new JumpEvent(first, second);
                        break;
                    }
                case 7:
                    event = StopEvent.INSTANCE;
                    break;
                case 8:
                    event = LastEvent.INSTANCE;
                    break;
                default:
                    // Any tag outside 1 to 8 aborts the whole list with an exception instead of
                    // skipping the element, since the payload length of an unknown tag cannot be
                    // determined.
                    throw new RuntimeException("invalid enum value, something is very wrong!!");
            }
            events.add(event);
        }
        return events;
    }
}
