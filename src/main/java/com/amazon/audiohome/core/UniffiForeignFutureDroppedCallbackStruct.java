/*
 * Pairs a long handle with a dropped-future callback, laid out handle first, so native code can
 * call the callback with that handle. The UniffiByValue subclass makes JNA pass the struct as a
 * copy rather than as a pointer.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Structure;

@Structure.FieldOrder({"handle", "free"})
public class UniffiForeignFutureDroppedCallbackStruct extends Structure {
    public long handle;
    public UniffiForeignFutureDroppedCallback free;

    // Copies both fields; the callback object itself is shared, not duplicated.
    public final void uniffiSetValue$core_android(UniffiForeignFutureDroppedCallbackStruct other) {
        this.handle = other.handle;
        this.free = other.free;
    }

    public UniffiForeignFutureDroppedCallbackStruct(long handle, UniffiForeignFutureDroppedCallback free) {
        this.handle = handle;
        this.free = free;
    }

    // The default is handle 0 and a null callback, which JNA writes as a null function pointer.
    public UniffiForeignFutureDroppedCallbackStruct() {
        this(0L, null);
    }

    public static final class UniffiByValue extends UniffiForeignFutureDroppedCallbackStruct implements Structure.ByValue {
        public UniffiByValue(long handle, UniffiForeignFutureDroppedCallback free) {
            super(handle, free);
        }

        public UniffiByValue() {
            this(0L, null);
        }
    }
}
