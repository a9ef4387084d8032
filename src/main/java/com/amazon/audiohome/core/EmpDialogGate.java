/*
 * Wraps a native object reached through UniffiLib. The constructor gets a handle and registers a
 * cleaner that releases it. cancel and shouldHide each raise refCount to pin the object, pass a
 * fresh clone of the handle to their native method, check the call status, and then lower the
 * count again. close gives up the reference taken at construction, and whichever of close or a
 * finishing call brings refCount to zero runs the cleaner. cancel's returned buffer is turned into
 * a list by GateItemListConverter.
 */
package com.amazon.audiohome.core;

import unnamed.Assert;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.Cleaner2;
import unnamed.EnumValue;
import unnamed.NativeReleaser;
import unnamed.NoHandleException;

public final class EmpDialogGate implements AutoCloseable {
    public final AtomicBoolean closed;
    /**
     * Starts at 1 for the reference this wrapper holds, and each call in flight adds one. Once it
     * reaches 0 the native object has been released, so later calls are refused.
     */
    public final AtomicLong refCount;
    public final long handle;
    public final Cleaner2 cleaner;

    public EmpDialogGate() {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long newHandle =
                UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_empdialoggate_new(status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        this.closed = new AtomicBoolean(false);
        this.refCount = new AtomicLong(1);
        this.handle = newHandle;
        this.cleaner = UniffiLib.getCleaner()
                .register(this, new NativeReleaser(2, this.handle));
    }

    public List cancel(boolean enabled) {
        // Loops until compareAndSet wins, so a call that races another change to refCount between
        // get and compareAndSet simply tries again.
        while (true) {
            Cleaner2 cleaner = this.cleaner;

            long count = this.refCount.get();
            if (count == 0L) {
                Assert.fail(EmpDialogGate.class.getSimpleName() + " object has already been destroyed");
                return null;
            } else if (count == Long.MAX_VALUE) {
                Assert.fail(EmpDialogGate.class.getSimpleName() + " call counter would overflow");
                return null;
            } else if (this.refCount.compareAndSet(count, count + 1)) {
                RustBuffer.ByValue result;
                try {
                    long clonedHandle = cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    byte enabledByte = enabled ? (byte) 1 : (byte) 0;
                    result = UniffiLib.INSTANCE
                            .uniffi_music_and_more_core_fn_method_empdialoggate_cancel(clonedHandle, enabledByte, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    // Undoes the increment even if the native call or the status check throws. If
                    // close ran while this call was in flight, this decrement is the one that
                    // reaches 0 and cleans. Example: an open object sits at 1, this call raises it
                    // to 2, close lowers it to 1, and this finally lowers it to 0 and runs the
                    // cleaner.
                    if (this.refCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                return (List) GateItemListConverter.INSTANCE.liftChecked(result);
            }
        }
    }

    public boolean shouldHide(EnumValue value) {
        while (true) {
            Cleaner2 cleaner = this.cleaner;
            long count = this.refCount.get();
            if (count == 0L) {
                Assert.fail(EmpDialogGate.class.getSimpleName() + " object has already been destroyed");
                return false;
            } else if (count == Long.MAX_VALUE) {
                Assert.fail(EmpDialogGate.class.getSimpleName() + " call counter would overflow");
                return false;
            } else if (this.refCount.compareAndSet(count, count + 1)) {
                byte result;
                try {
                    long clonedHandle = cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.INSTANCE
                            .uniffi_music_and_more_core_fn_method_empdialoggate_hides(clonedHandle,
                                    EnumOrdinalConverter.INSTANCE.lower(value), status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (this.refCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                // The native side answers with a single byte, and any nonzero value counts as
                // true.
                return result != 0;
            }
        }
    }

    public final long cloneHandle() {
        try {
            if (this.handle == 0L) {
                throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
            }
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long newHandle =
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_clone_empdialoggate(this.handle, status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            return newHandle;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same throwable unchanged, whether checked or not, so
            // callers see the original exception without this method declaring it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public synchronized void close() {
        Cleaner2 cleaner;

        // The closed flag lets only the first close drop the construction reference, and repeated
        // closes do nothing. If calls are still in flight the count stays above zero here, and the
        // last call to finish runs the cleaner instead.
        if (this.closed.compareAndSet(false, true)
                && this.refCount.decrementAndGet() == 0L
                && (cleaner = this.cleaner) != null) {
            cleaner.clean();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
