/*
 * Wraps a native row cache object held by a long handle and exposes its restore and toJson calls
 * under reference counting. callCounter starts at 1 for the wrapper's own reference. Each call
 * raises the count before touching native code and lowers it in a finally block, and close drops
 * the initial reference once. Whoever brings the count to 0 runs the Cleaner2 registered with the
 * handle, so a close during an in-flight call defers cleanup until that call ends. Each native
 * method receives a fresh handle from cloneHandle instead of the stored one.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.Cleaner2;
import unnamed.NativeReleaser;
import unnamed.NoHandleException;

public final class RowCache implements AutoCloseable {
    public final AtomicLong callCounter;
    public final Cleaner2 cleaner;
    public final AtomicBoolean destroyed;
    public final long handle;

    public RowCache() {
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        long outHandle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_rowcache_new(uniffiRustCallStatus);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);

        this.destroyed = new AtomicBoolean(false);
        // The 1 stands for the wrapper's own reference, which close releases; a count of 0 marks
        // the object as destroyed.
        this.callCounter = new AtomicLong(1L);
        this.handle = outHandle;
        this.cleaner = UniffiLib.getCleaner().register(this, new NativeReleaser(19, this.handle));
    }

    public final boolean restore(String json, String scope) {
        Cleaner2 cleaner;
        Cleaner2 cleaner2 = this.cleaner;
        while (true) {
            // A count of 0 can only follow close plus the end of every call, so the method refuses
            // to run. Long.MAX_VALUE is also refused so the increment cannot wrap.
            long count = this.callCounter.get();
            if (count != 0) {
                if (count == Long.MAX_VALUE) {
                    Assert.warn(RowCache.class.getSimpleName().concat(" call counter would overflow"));
                    return false;
                }
                // Losing a race with another thread leaves the counter unchanged, and the loop
                // rereads it.
                if (this.callCounter.compareAndSet(count, count + 1)) {
                    byte b;
                    try {
                        long clonedHandle = cloneHandle();
                        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                        // Both strings are lowered through StringConverter2, and the returned byte
                        // becomes true when nonzero.
                        b = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_rowcache_restore(clonedHandle, StringConverter2.INSTANCE.lowerString(json), StringConverter2.INSTANCE.lowerString(scope), uniffiRustCallStatus);
                        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
                    } finally {
                        // This runs even when the native call throws, so the reference taken above
                        // is always returned; whichever holder reaches 0 triggers the cleaner.
                        if (this.callCounter.decrementAndGet() == 0 && (cleaner = cleaner2) != null) {
                            cleaner.clean();
                        }
                    }
                    return b != 0;
                }
            } else {
                Assert.warn(RowCache.class.getSimpleName().concat(" object has already been destroyed"));
                return false;
            }
        }
    }

    public final String toJson(String scope) {
        try {
            Cleaner2 cleaner;
            RustBuffer.ByValue byValueLower;
            Charset charset;
            Cleaner2 cleaner2 = this.cleaner;
            while (true) {
                long count = this.callCounter.get();
                if (count != 0) {
                    if (count == Long.MAX_VALUE) {
                        Assert.warn(RowCache.class.getSimpleName().concat(" call counter would overflow"));
                        return null;
                    }
                    if (this.callCounter.compareAndSet(count, count + 1)) {
                        try {
                            long clonedHandle = cloneHandle();
                            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                            UniffiLib uniffiLib = UniffiLib.INSTANCE;
                            charset = Charsets.UTF_8;
                            CharsetEncoder encoder = charset.newEncoder();
                            // With REPORT, malformed input makes encode throw
                            // CharacterCodingException, a checked exception that the outer catch
                            // passes on unwrapped.
                            encoder.onMalformedInput(CodingErrorAction.REPORT);
                            ByteBuffer encoded = encoder.encode(CharBuffer.wrap(scope));
                            long length = encoded.limit();
                            // The argument buffer is sized to the encoded byte count (for example,
                            // "ab" gives 2) and is filled by copying the encoded bytes in.
                            RustBuffer.ByValue valueLower = RustBufferAllocator.allocRustBuffer(length);
                            ByteBuffer target = valueLower.asByteBuffer();
                            target.put(encoded);
                            byValueLower = uniffiLib.uniffi_music_and_more_core_fn_method_rowcache_to_json(clonedHandle, valueLower, uniffiRustCallStatus);
                            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
                        } finally {
                            if (this.callCounter.decrementAndGet() == 0 && (cleaner = cleaner2) != null) {
                                cleaner.clean();
                            }
                        }
                        String result;
                        try {
                            // The returned buffer's len bytes are decoded as UTF-8, and the buffer
                            // is freed on both the success and failure paths.
                            byte[] bArr = new byte[(int) byValueLower.len];
                            ByteBuffer byteBufferAsByteBuffer = byValueLower.asByteBuffer();
                            byteBufferAsByteBuffer.get(bArr);
                            result = new String(bArr, charset);
                        } catch (Throwable th) {
                            RustBufferAllocator.freeRustBuffer(byValueLower);
                            throw th;
                        }
                        RustBufferAllocator.freeRustBuffer(byValueLower);
                        return result;
                    }

                } else {
                    Assert.warn(RowCache.class.getSimpleName().concat(" object has already been destroyed"));
                    return null;
                }
            }
        } catch (Throwable th) {
            // Rethrows without wrapping, so checked exceptions from encoding or the native call
            // reach the caller unchanged.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Asks native code for another handle to the same object; a zero handle throws
     * NoHandleException before any native call is made.
     */
    public final long cloneHandle() {
        try {
            if (this.handle == 0) {
                throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            long cloned = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_rowcache(this.handle, uniffiRustCallStatus);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, uniffiRustCallStatus);
            return cloned;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override // java.lang.AutoCloseable
    public final synchronized void close() {
        // compareAndSet lets only the first close drop the initial reference, so repeated closes
        // never decrement twice. If calls are in flight, the count stays above 0 and the last call
        // runs the cleaner.
        if (this.destroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            Cleaner2 cleaner = this.cleaner;
            if (cleaner != null) {
                cleaner.clean();
            }
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast means the original throwable propagates as-is; the RuntimeException
        // return type exists only so callers can write throw in front of the call.
        throw (T) thrown;
    }
}
