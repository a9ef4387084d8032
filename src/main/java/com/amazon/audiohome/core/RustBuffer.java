/*
 * Maps a native buffer struct holding a 64-bit capacity, a 64-bit length and a data pointer. The
 * ByValue and ByReference subclasses choose whether JNA passes it as a copy or as a pointer.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@Structure.FieldOrder({"capacity", "len", "data"})
public class RustBuffer extends Structure {
    public static final RustBufferAllocator Companion = new RustBufferAllocator();
    public long capacity;
    public long len;
    public Pointer data;

    public final ByteBuffer asByteBuffer() {
        Pointer pointer;
        // Without a data pointer there is no memory to map, so null is returned instead of a view.
        if (this.data == null || (pointer = this.data) == null) {
            return null;
        }
        // Maps len bytes starting at data, and sets the view to big-endian so multi-byte reads use
        // that order.
        ByteBuffer byteBuffer = pointer.getByteBuffer(0L, this.len);
        if (byteBuffer != null) {
            byteBuffer.order(ByteOrder.BIG_ENDIAN);
            return byteBuffer;
        }
        return null;
    }

    // Copies all three fields, so both structs then point at the same native bytes.
    public final void setValue$core_android(RustBuffer other) {
        this.capacity = other.capacity;
        this.len = other.len;
        this.data = other.data;
    }

    public static final class ByReference extends RustBuffer implements Structure.ByReference {
    }

    public static final class ByValue extends RustBuffer implements Structure.ByValue {
    }
}
