/*
 * Converts a nullable RecsState. The layout is a presence byte, then the sections list as a count
 * followed by each RecommendationSection through RectGroupConverter2, then two scroll floats and
 * an optional dockFrom float. write walks these fields directly, while read hands everything after
 * the presence byte to GroupListConverter. That converter's layout must therefore match this write
 * order.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import unnamed.RecommendationSection;
import unnamed.RecsState;
import unnamed.UniffiHelpers;

public final class PlaybackRegionConverter implements FfiConverterChecked {
    public static final PlaybackRegionConverter INSTANCE = new PlaybackRegionConverter();

    @Override
    public final long allocationSize(Object o) {
        RecsState state = (RecsState) o;
        // A null state costs only its zero presence byte.
        if (state == null) {
            return 1L;
        }
        ArrayList sections = state.sections;
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));
        int size = sections.size();
        int index = 0;
        while (index < size) {
            Object section = sections.get(index);
            index++;
            UniffiHelpers.addLong(RectGroupConverter2.allocationSizeOf((RecommendationSection) section), sizes);
        }
        // For example, two sections sized 20 and 30 with dockFrom set give 50 + 12 + 5 + 1 = 68.
        // The 12 covers the two four-byte floats and four more bytes, the 5 is the dockFrom flag
        // plus its float, and the final 1 is the presence byte.
        return CollectionsKt.sumOfLong(sizes) + 12L + (state.dockFrom == null ? 1L : 5L) + 1L;
    }

    @Override
    public final RustBuffer.ByValue lower(Object o) {
        return FfiConverterChecked.super.lower((RecsState) o);
    }

    @Override
    public final Object lift(RustBuffer.ByValue value) {
        return (RecsState) FfiConverterChecked.super.lift(value);
    }

    @Override
    public final void write(Object o, ByteBuffer buffer) {
        RecsState state = (RecsState) o;
        if (state == null) {
            buffer.put((byte) 0);
            return;
        }
        buffer.put((byte) 1);
        ArrayList sections = state.sections;
        // The returned count bounds the loop below.
        int count = UniffiHelpers.writeSize(sections, buffer);
        int index = 0;
        while (index < count) {
            Object section = sections.get(index);
            index++;
            RectGroupConverter2.writeItem((RecommendationSection) section, buffer);
        }
        // scrollTo precedes scrollEnd, and the reader must take them in this order.
        buffer.putFloat(state.scrollTo);
        buffer.putFloat(state.scrollEnd);
        Float optionalValue = state.dockFrom;
        if (optionalValue == null) {
            buffer.put((byte) 0);
            return;
        }
        buffer.put((byte) 1);
        buffer.putFloat(optionalValue.floatValue());
    }

    @Override
    public final Object read(ByteBuffer buffer) {
        // Null round-trips as a single zero byte.
        if (buffer.get() == 0) {
            return null;
        }
        return GroupListConverter.INSTANCE.read(buffer);
    }
}
