/*
 * Maps a native result struct whose value is itself a by-value RustBuffer, followed by a call
 * status. Both nested structs sit inline in the layout, so JNA reads them in the declared order.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Structure;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultRustBuffer extends Structure {
    public RustBuffer.ByValue returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    // Both nested structs are assigned by reference, so the buffer and status objects are shared
    // with other, and the buffer's data pointer is shared too.
    public final void uniffiSetValue$core_android(UniffiForeignFutureResultRustBuffer other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    public UniffiForeignFutureResultRustBuffer(RustBuffer.ByValue returnValue, UniffiRustCallStatus.ByValue callStatus) {
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    // Builds a new empty buffer struct and a new status, so neither field is null; the buffer
    // starts with a null data pointer.
    public UniffiForeignFutureResultRustBuffer() {
        this(new RustBuffer.ByValue(), new UniffiRustCallStatus.ByValue());
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultRustBuffer implements Structure.ByValue {
        public UniffiByValue(RustBuffer.ByValue returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            this(new RustBuffer.ByValue(), new UniffiRustCallStatus.ByValue());
        }
    }
}
