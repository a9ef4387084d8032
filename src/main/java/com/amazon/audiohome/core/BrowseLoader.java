/*
 * Wraps one native browse-loader object, reached through a handle, and forwards load events to it.
 * The events are hidden, shown, open, a linked query, a played item and three due timers, each
 * sent with wall-clock and elapsed milliseconds; each call returns the event list the native side
 * answers, lifted by ListEventConverter. All load methods share one lifetime scheme built on
 * callCounter. The counter starts at 1 for the owner, each call holds one extra share while it
 * runs, and close drops the owner's share. Whichever step brings the counter to zero runs the
 * cleaner. Every native call gets its own handle from cloneHandle and has its call status checked
 * before the result is lifted.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import kotlin.text.Charsets;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.Cleaner2;
import unnamed.Item;
import unnamed.NativeReleaser;
import unnamed.NoHandleException;

public final class BrowseLoader implements AutoCloseable {
    /**
     * Set once by the first close, so the owner's share of callCounter is given up at most once
     * however often close is called.
     */
    public final AtomicBoolean closed;
    /**
     * Live shares in the native object: 1 for the owner plus one for each call in flight. Once it
     * reaches 0 the cleaner has been run and no new call can raise it again.
     */
    public final AtomicLong callCounter;
    /**
     * Raw handle from the native constructor. Methods never pass it directly: they pass a clone
     * made by cloneHandle. A value of 0 makes cloneHandle throw NoHandleException.
     */
    public final long handle;
    /**
     * Registration returned by the cleaner. Its clean() is called by close or by a call's finally
     * block, whichever brings callCounter to zero.
     */
    public final Cleaner2 cleaner;

    public BrowseLoader(RowCache rowCache) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // The row cache is passed as a fresh clone of its handle, so the RowCache object keeps its
        // own handle.
        long newHandle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_browseload_new(rowCache.cloneHandle(), status);
        // The status is checked before any field is set. If it throws, the constructor aborts and
        // nothing is registered with the cleaner.
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        this.closed = new AtomicBoolean(false);
        // The initial 1 is the owner's share, which only close gives back.
        this.callCounter = new AtomicLong(1L);
        this.handle = newHandle;
        // The releaser is built from the raw handle rather than from this object.
        NativeReleaser nativeReleaser = new NativeReleaser(1, this.handle);
        this.cleaner = UniffiLib.getCleaner().register(this, nativeReleaser);
    }

    @Override
    public final synchronized void close() {
        // For example, with no call running, the counter goes from 1 to 0 and the native object is
        // cleaned at once. With one call running, the counter goes from 2 to 1, and the call's
        // finally block does the cleaning when it brings the counter to 0. A second close fails
        // the compareAndSet and changes nothing.
        if (this.closed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0 && this.cleaner != null) {
            this.cleaner.clean();
        }
    }

    public final List loadHidden(long wallMs, long elapsedMs) {
        // The cleaner is read into a local once, so the finally block uses the same registration
        // that was there when the call began.
        Cleaner2 cleaner2 = this.cleaner;
        // Hold a reference on the native object for the duration of the call
        while (true) {
            AtomicLong atomicLong = this.callCounter;
            // The loop only ends by winning the compareAndSet or by finding 0. Losing a race, for
            // example when another call moves the counter from 2 to 3 between get and
            // compareAndSet, just reads the counter again.
            long count = atomicLong.get();
            if (count == 0L) {
                // A zero counter means the native object has already been released, so the loop
                // leaves to report it rather than revive the count.
                break;
            }
            // Adding one to Long.MAX_VALUE would wrap to a negative count, so the call is refused:
            // it reports and, if the report returns, answers null.
            if (count == Long.MAX_VALUE) {
                Assert.report(BrowseLoader.class.getSimpleName() + " call counter would overflow");
                return null;
            }
            if (atomicLong.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue ret;
                try {
                    // The clone is taken inside the held share, so the native object cannot be
                    // released between cloning and the call.
                    long cloneHandle = cloneHandle();
                    CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    ret = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_browseload_hidden(cloneHandle, wallMs, elapsedMs, status);
                    // If the status check throws, the finally block still returns this call's
                    // share and nothing is lifted.
                    CoreBindingsKt.checkCallStatus(callErrorHandler, status);
                } finally {
                    // This decrement can be the one that frees the object. For example, if close
                    // ran during the call, the count goes 2 → 1 from close and then 1 → 0 here,
                    // and clean() runs on this thread.
                    if (atomicLong.decrementAndGet() == 0L && cleaner2 != null) {
                        cleaner2.clean();
                    }
                }
                // Lifting happens after the finally block, so the share is already returned when
                // the list is built from the returned buffer.
                return (List) ListEventConverter.INSTANCE.liftChecked(ret);
            }
        }
        // Reached only through the break on a zero counter, that is, after the object has been
        // cleaned.
        Assert.report(BrowseLoader.class.getSimpleName() + " object has already been destroyed");
        return null;
    }

    /**
     * The whole body sits in a try block because encoding the query can throw the checked
     * CharacterCodingException. rethrow passes that exception out unchanged from a method that
     * declares none.
     */
    public final List loadLinked(long wallMs, long elapsedMs, String query) {
        try {
            Cleaner2 cleaner2 = this.cleaner;
            while (true) {
                AtomicLong atomicLong = this.callCounter;
                long count = atomicLong.get();
                if (count == 0L) {
                    break;
                }
                if (count == Long.MAX_VALUE) {
                    Assert.report(BrowseLoader.class.getSimpleName() + " call counter would overflow");
                    return null;
                }
                if (atomicLong.compareAndSet(count, count + 1L)) {
                    RustBuffer.ByValue ret;
                    try {
                        long cloneHandle = cloneHandle();
                        CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        UniffiLib uniffiLib = UniffiLib.INSTANCE;
                        // A new UTF-8 encoder is made for each call. REPORT makes malformed input,
                        // such as an unpaired surrogate in the query, throw instead of being
                        // replaced.
                        CharsetEncoder newEncoder = Charsets.UTF_8.newEncoder();
                        newEncoder.onMalformedInput(CodingErrorAction.REPORT);
                        // Encoding happens after the counter is raised, so an encoding failure
                        // still goes through the finally block and returns the share.
                        ByteBuffer encode = newEncoder.encode(CharBuffer.wrap(query));
                        // The encoded limit is the UTF-8 byte count, not the char count: "café" is
                        // 4 chars but 5 bytes.
                        long remaining = encode.limit();
                        // The native buffer is allocated at exactly that byte count and then
                        // filled with the encoded bytes.
                        RustBuffer.ByValue alloc = RustBufferAllocator.allocRustBuffer(remaining);
                        ByteBuffer asByteBuffer = alloc.asByteBuffer();
                        asByteBuffer.put(encode);
                        // Arguments here are the handle, the encoded string, then wallMs and elapsedMs. Keep
                        // this order in step with the native signature.
                        ret = uniffiLib.uniffi_music_and_more_core_fn_method_browseload_linked(cloneHandle, alloc, wallMs, elapsedMs, status);
                        CoreBindingsKt.checkCallStatus(callErrorHandler, status);
                    } finally {
                        if (atomicLong.decrementAndGet() == 0L && cleaner2 != null) {
                            cleaner2.clean();
                        }
                    }
                    return (List) ListEventConverter.INSTANCE.liftChecked(ret);
                }
            }
            Assert.report(BrowseLoader.class.getSimpleName() + " object has already been destroyed");
            return null;
        } catch (Throwable thrown) {
            // This covers encoding failures, NoHandleException from cloneHandle and failed status
            // checks alike, each passed on as the same throwable.
            throw rethrow(thrown);
        }
    }

    /**
     * Uses the same counted-call scheme as loadHidden, but tabId is lowered by StringConverter3
     * inside the argument list. No encoder is built here and there is no catch-and-rethrow
     * wrapper.
     */
    public final List loadOpen(long wallMs, long elapsedMs, String tabId) {
        Cleaner2 cleaner2 = this.cleaner;
        while (true) {
            AtomicLong atomicLong = this.callCounter;
            long count = atomicLong.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.report(BrowseLoader.class.getSimpleName() + " call counter would overflow");
                return null;
            }
            if (atomicLong.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue ret;
                try {
                    long cloneHandle = cloneHandle();
                    CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Arguments go as handle, lowered tabId, wallMs, elapsedMs. This is the same
                    // place for the clocks as in the other load calls.
                    ret = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_browseload_open(cloneHandle, StringConverter3.INSTANCE.lower(tabId), wallMs, elapsedMs, status);
                    CoreBindingsKt.checkCallStatus(callErrorHandler, status);
                } finally {
                    if (atomicLong.decrementAndGet() == 0L && cleaner2 != null) {
                        cleaner2.clean();
                    }
                }
                return (List) ListEventConverter.INSTANCE.liftChecked(ret);
            }
        }
        Assert.report(BrowseLoader.class.getSimpleName() + " object has already been destroyed");
        return null;
    }

    /**
     * Builds the largest argument list. tabId is encoded to UTF-8 by hand as in loadLinked, item
     * is lowered by DetailedRecordConverter2, and the flag is sent as a byte.
     */
    public final List loadPlayedItem(String tabId, Item item, boolean recentSelected, long wallMs, long elapsedMs) {
        try {
            Cleaner2 cleaner2 = this.cleaner;
            while (true) {
                AtomicLong atomicLong = this.callCounter;
                long count = atomicLong.get();
                if (count == 0L) {
                    break;
                }
                if (count == Long.MAX_VALUE) {
                    Assert.report(BrowseLoader.class.getSimpleName() + " call counter would overflow");
                    return null;
                }
                if (atomicLong.compareAndSet(count, count + 1L)) {
                    RustBuffer.ByValue ret;
                    try {
                        long cloneHandle = cloneHandle();
                        CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        UniffiLib uniffiLib = UniffiLib.INSTANCE;
                        CharsetEncoder newEncoder = Charsets.UTF_8.newEncoder();
                        newEncoder.onMalformedInput(CodingErrorAction.REPORT);
                        // As in loadLinked, a tabId with malformed UTF-16 throws here, inside the
                        // held share.
                        ByteBuffer encode = newEncoder.encode(CharBuffer.wrap(tabId));
                        long remaining = encode.limit();
                        RustBuffer.ByValue alloc = RustBufferAllocator.allocRustBuffer(remaining);
                        ByteBuffer asByteBuffer = alloc.asByteBuffer();
                        asByteBuffer.put(encode);
                        // recentSelected crosses as one byte, 1 for true and 0 for false. The
                        // native order is handle, tabId bytes, item, flag, wallMs, elapsedMs.
                        ret = uniffiLib.uniffi_music_and_more_core_fn_method_browseload_played_item(cloneHandle, alloc, DetailedRecordConverter2.INSTANCE.lower(item), recentSelected ? (byte) 1 : (byte) 0, wallMs, elapsedMs, status);
                        CoreBindingsKt.checkCallStatus(callErrorHandler, status);
                    } finally {
                        if (atomicLong.decrementAndGet() == 0L && cleaner2 != null) {
                            cleaner2.clean();
                        }
                    }
                    return (List) ListEventConverter.INSTANCE.liftChecked(ret);
                }
            }
            Assert.report(BrowseLoader.class.getSimpleName() + " object has already been destroyed");
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Uses the same counted-call scheme as loadHidden. Only the native function differs, and it
     * takes nothing but the two clocks.
     */
    public final List loadShown(long wallMs, long elapsedMs) {
        Cleaner2 cleaner2 = this.cleaner;
        while (true) {
            AtomicLong atomicLong = this.callCounter;
            long count = atomicLong.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.report(BrowseLoader.class.getSimpleName() + " call counter would overflow");
                return null;
            }
            if (atomicLong.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue ret;
                try {
                    long cloneHandle = cloneHandle();
                    CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    ret = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_browseload_shown(cloneHandle, wallMs, elapsedMs, status);
                    CoreBindingsKt.checkCallStatus(callErrorHandler, status);
                } finally {
                    if (atomicLong.decrementAndGet() == 0L && cleaner2 != null) {
                        cleaner2.clean();
                    }
                }
                return (List) ListEventConverter.INSTANCE.liftChecked(ret);
            }
        }
        Assert.report(BrowseLoader.class.getSimpleName() + " object has already been destroyed");
        return null;
    }

    /**
     * A timer the core set with a load's events has run out: kind 4 is the retry after a failed
     * load, 5 the reveal, anything else the nothing-drawn check. Answers the loads to start.
     */
    public final List loadDue(int kind, long token, long wallMs, long elapsedMs) {
        Cleaner2 cleaner2 = this.cleaner;
        while (true) {
            AtomicLong atomicLong = this.callCounter;
            long count = atomicLong.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.report(BrowseLoader.class.getSimpleName() + " call counter would overflow");
                return null;
            }
            if (atomicLong.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue ret;
                try {
                    long cloneHandle = cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    // The token is passed unchanged to whichever function kind selects. Kinds such
                    // as 0, 3 or 6 all go to the nothing-drawn function.
                    ret = kind == 4 ? lib.uniffi_music_and_more_core_fn_method_browseload_retry_due(cloneHandle, token, wallMs, elapsedMs, status)
                            : kind == 5 ? lib.uniffi_music_and_more_core_fn_method_browseload_reveal_due(cloneHandle, token, wallMs, elapsedMs, status)
                            : lib.uniffi_music_and_more_core_fn_method_browseload_nothing_drawn_due(cloneHandle, token, wallMs, elapsedMs, status);
                    // One status check covers all three branches, since each writes into the same
                    // status object.
                    CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                } finally {
                    if (atomicLong.decrementAndGet() == 0L && cleaner2 != null) {
                        cleaner2.clean();
                    }
                }
                return (List) ListEventConverter.INSTANCE.liftChecked(ret);
            }
        }
        Assert.report(BrowseLoader.class.getSimpleName() + " object has already been destroyed");
        return null;
    }

    /**
     * Gives each native call its own handle. Every load method calls this once, inside its held
     * share.
     */
    public final long cloneHandle() {
        try {
            long currentHandle = this.handle;
            // A zero handle is refused before any native call is made.
            if (currentHandle == 0L) {
                throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The native clone function returns a new handle and leaves this.handle unchanged.
            long cloned = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_browseload(currentHandle, status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            return cloned;
        } catch (Throwable thrown) {
            // Any throwable, including the NoHandleException above, leaves unchanged through
            // rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails, and the original throwable propagates as it
        // is. The RuntimeException return type is never produced. It only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
