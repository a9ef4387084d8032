/*
 * Turns an unexpected call-error buffer into a NoHandleException. It frees the buffer first, so
 * its native memory is released before the exception object is returned to the caller.
 */
package com.amazon.audiohome.core;

import unnamed.NoHandleException;

public final class CallErrorHandler implements Lifter {
    public static final CallErrorHandler INSTANCE = new CallErrorHandler();

    @Override
    public final Object lift(RustBuffer.ByValue byValue) {
        if (byValue != null) {
            RustBufferAllocator companion = RustBuffer.Companion;
            companion.getClass();
            RustBufferAllocator.freeRustBuffer(byValue);
            return new NoHandleException("Unexpected CALL_ERROR");
        }
        throw null;
    }
}
