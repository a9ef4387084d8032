/*
 * Converts OnTrackResult by variant tag. Only the advanced variant carries data, the track, which
 * TrackInfoConverter2 sizes, writes and reads right after the tag.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import unnamed.OnTrackResult;
import unnamed.QueueAdvanced;
import unnamed.QueueChanged;
import unnamed.QueueExhausted;
import unnamed.TrackInfo;

import java.nio.ByteBuffer;

/**
 * OnTrackResult travels as a 4-byte, 1-based variant tag: 1 advanced (followed by the track in
 * TrackInfoConverter2's layout), 2 exhausted, 3 changed.
 */
public final class OnTrackResultConverter implements FfiConverterChecked {
    public static final OnTrackResultConverter INSTANCE = new OnTrackResultConverter();

    @Override
    public final long allocationSize(Object obj) {
        OnTrackResult value = (OnTrackResult) obj;
        if (value instanceof QueueAdvanced) {
            return 4 + TrackInfoConverter2.INSTANCE.allocationSize(((QueueAdvanced) value).getTrack());
        }
        // Exhausted and changed carry nothing beyond the 4-byte tag.
        return 4;
    }

    @Override
    public final void write(Object obj, ByteBuffer buffer) {
        OnTrackResult value = (OnTrackResult) obj;
        if (value instanceof QueueAdvanced) {
            buffer.putInt(1);
            TrackInfoConverter2.INSTANCE.write(((QueueAdvanced) value).getTrack(), buffer);
        } else if (value instanceof QueueExhausted) {
            buffer.putInt(2);
        } else {
            buffer.putInt(3);
        }
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        switch (buffer.getInt()) {
            case 1:
                return new QueueAdvanced((TrackInfo) TrackInfoConverter2.INSTANCE.read(buffer));
            case 2:
                // Tags 2 and 3 return the shared INSTANCE objects rather than new ones.
                return QueueExhausted.INSTANCE;
            case 3:
                return QueueChanged.INSTANCE;
            default:
                // Tags other than 1 to 3 go to Assert.fail.
                Assert.fail("invalid enum value, something is very wrong!!");
                return null;
        }
    }
}
