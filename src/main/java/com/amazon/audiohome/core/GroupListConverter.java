/*
 * Converts a RecsState: a 4-byte section count, each section as RectGroupConverter2.writeItem
 * encodes it, then scrollTo and scrollEnd as floats and an optional dockFrom float behind a marker
 * byte. read decodes sections inline, parsing the optional heading itself and handing the tile
 * list to SectionTileListConverter, so its layout must stay in step with RectGroupConverter2's
 * writeItem and allocationSizeOf.
 */
package com.amazon.audiohome.core;

import kotlin.collections.CollectionsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import unnamed.RecommendationSection;
import unnamed.RecsState;
import unnamed.Rect2;
import unnamed.UniffiHelpers;

// record holding a list of sections, two floats and an optional float
public final class GroupListConverter implements FfiConverterChecked {
    public static final GroupListConverter INSTANCE = new GroupListConverter();

    
    @Override
    public Object liftChecked(RustBuffer.ByValue buf) {
        return (RecsState) FfiConverterChecked.super.liftChecked(buf);
    }
    
    // sizes of the sections plus list length, two floats and the optional float
    @Override
    public long allocationSize(Object value) {
        RecsState it = (RecsState) value;
        ArrayList sections = it.sections;
        ArrayList sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));
        int size = sections.size();
        int i = 0;
        while (i < size) {
            Object section = sections.get(i);
            i++;
            UniffiHelpers.addSize(RectGroupConverter2.allocationSizeOf((RecommendationSection) section), sizes);
        }
        // The 12 is the 4-byte section count plus the two 4-byte floats, and dockFrom adds 1
        // marker byte, or 5 when present; one section with a heading and no tiles (17 + 4 = 21
        // bytes) and no dockFrom gives 21 + 12 + 1 = 34.
        return CollectionsKt.sumOfLong(sizes) + 12L + (it.dockFrom == null ? 1L : 5L);
    }
    
    @Override
    public Object lift(RustBuffer.ByValue buf) {
        return (RecsState) FfiConverterChecked.super.lift(buf);
    }
    
    @Override
    public void write(Object value, ByteBuffer bb) {
        RecsState it = (RecsState) value;
        ArrayList sections = it.sections;
        int count = UniffiHelpers.putSize(sections, bb);
        int i = 0;
        while (i < count) {
            Object section = sections.get(i);
            i++;
            RectGroupConverter2.writeItem((RecommendationSection) section, bb);
        }
        bb.putFloat(it.scrollTo);
        bb.putFloat(it.scrollEnd);
        Float dockFrom = it.dockFrom;
        // A null dockFrom is written as a single 0 byte and the method returns early, so no float
        // follows.
        if (dockFrom == null) {
            bb.put((byte) 0);
            return;
        }
        bb.put((byte) 1);
        bb.putFloat(dockFrom.floatValue());
    }
    
    @Override
    public RecsState read(ByteBuffer buf) {
        int count = buf.getInt();
        ArrayList sections = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            Rect2 heading = null;
            // A nonzero marker means the heading's four floats follow in left, top, right, bottom
            // order, as writeItem writes them; otherwise heading stays null.
            if (buf.get() != 0) {
                float left = buf.getFloat();
                float top = buf.getFloat();
                float right = buf.getFloat();
                float bottom = buf.getFloat();
                heading = new Rect2(left, top, right, bottom);
            }
            // The tiles come straight after the heading; this call must consume exactly the count
            // and tiles writeItem emits so the next section starts at the right byte.
            List tiles = SectionTileListConverter.INSTANCE.read(buf);
            RecommendationSection section = new RecommendationSection();
            section.heading = heading;
            section.tiles = (ArrayList) tiles;
            sections.add(section);
        }
        float scrollTo = buf.getFloat();
        float scrollEnd = buf.getFloat();
        // The float is read only when the marker is nonzero, so an absent value consumes just the
        // marker.
        Float dockFrom = buf.get() != 0 ? Float.valueOf(buf.getFloat()) : null;
        RecsState tmpDataVar = new RecsState();
        tmpDataVar.sections = sections;
        tmpDataVar.scrollTo = scrollTo;
        tmpDataVar.scrollEnd = scrollEnd;
        tmpDataVar.dockFrom = dockFrom;
        return tmpDataVar;
    }
}
