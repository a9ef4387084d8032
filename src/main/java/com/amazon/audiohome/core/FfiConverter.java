/*
 * Describes how a value of type T is turned into bytes inside a native RustBuffer and back.
 * Implementations supply allocationSize, write and read. The default lower and lift methods own
 * the buffer's life cycle around those three.
 */
package com.amazon.audiohome.core;

import com.sun.jna.Pointer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface FfiConverter<T> {
    default RustBuffer.ByValue lower(T obj) {
        // The capacity comes from allocationSize, so it must be an upper bound; a smaller value
        // makes write run past the end of the ByteBuffer.
        RustBuffer.ByValue preFillWithSize = RustBufferAllocator.allocRustBuffer(allocationSize(obj));
        try {
            Pointer reinterpret = preFillWithSize.data;
            reinterpret.getClass();
            ByteBuffer reinterpret2 = reinterpret.getByteBuffer(0L, preFillWithSize.capacity);
            reinterpret2.order(ByteOrder.BIG_ENDIAN);
            write(obj, reinterpret2);
            // len records the bytes actually written (the position), which can be smaller than the
            // reserved capacity.
            preFillWithSize.writeField("len", Long.valueOf(reinterpret2.position()));
            return preFillWithSize;
        } catch (Throwable th) {
            RustBuffer.Companion.getClass();
            // On any failure the new buffer is freed before the error is rethrown, so it is not
            // left allocated.
            RustBufferAllocator.freeRustBuffer(preFillWithSize);
            throw th;
        }
    }

    long allocationSize(T obj);

    default T lift(RustBuffer.ByValue value) {
        value.getClass();
        ByteBuffer reinterpret = value.asByteBuffer();
        reinterpret.getClass();
        try {
            T read = read(reinterpret);
            // read must consume exactly len bytes; leftover bytes mean the reader and writer
            // disagree on the layout.
            if (reinterpret.hasRemaining()) {
                throw new RuntimeException("junk remaining in buffer after lifting, something is very wrong!!");
            }
            return read;
        } finally {
            RustBuffer.Companion.getClass();
            // The buffer is freed in every case, so the caller must not use value after lift
            // returns or throws.
            RustBufferAllocator.freeRustBuffer(value);
        }
    }

    T read(ByteBuffer byteBuffer);

    void write(T obj, ByteBuffer byteBuffer);
}
