/*
 * Maps a native result struct of an int value followed by a by-value call status. The field order
 * set here is the layout JNA uses for reads and writes.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Structure;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultI32 extends Structure {
    public int returnValue;
    public UniffiRustCallStatus.ByValue callStatus;

    // Copies the int and shares the same status instance, so edits to that status are visible
    // through both.
    public final void uniffiSetValue$core_android(UniffiForeignFutureResultI32 other) {
        this.returnValue = other.returnValue;
        this.callStatus = other.callStatus;
    }

    public UniffiForeignFutureResultI32(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    // Defaults to 0 and a freshly built status, so callStatus is set even when no argument is
    // given.
    public UniffiForeignFutureResultI32() {
        this(0, new UniffiRustCallStatus.ByValue());
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultI32 implements Structure.ByValue {
        public UniffiByValue(int returnValue, UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
        }

        public UniffiByValue() {
            this(0, new UniffiRustCallStatus.ByValue());
        }
    }
}
