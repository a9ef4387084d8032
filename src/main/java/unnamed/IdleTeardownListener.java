/*
 * Passes each playback event to a native EmpIdDelegate object through UniFFI bindings and acts on
 * the IdleDecision it returns by scheduling or cancelling teardownRunnable on the Handler held in
 * handlerHolder. A call counter in the delegate guards the native handle: each call increments it
 * before use and decrements it afterwards, and the call that brings it to zero runs the cleaner.
 * Decision 0 re-arms the teardown after the native idle-teardown delay, decision 1 cancels it and
 * decision 2 leaves it alone. An ERROR event also re-arms it, unless the decision was not one of
 * those three.
 */
package unnamed;

import android.os.Handler;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.EmpIdDelegate;
import com.amazon.audiohome.core.EnumOrdinalConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.StateEnumConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.concurrent.atomic.AtomicLong;

public final class IdleTeardownListener implements PlaybackListener {
    public final MultiTypeHolder handlerHolder;
    public final ServiceProbe listener;
    public final EmpIdDelegate nativeHandleHolder;
    public final TaskRunnable3 teardownRunnable;

    public IdleTeardownListener(MultiTypeHolder handlerHolder, ServiceProbe listener) {
        EmpIdDelegate nativeHandleHolder = new EmpIdDelegate();
        this.handlerHolder = handlerHolder;
        this.listener = listener;
        this.nativeHandleHolder = nativeHandleHolder;
        this.teardownRunnable = new TaskRunnable3(12, this);
    }

    @Override
    public final void onEvent(EnumValue event) {
        try {
            EmpIdDelegate nativeHandleHolder = this.nativeHandleHolder;
            Cleaner2 cleanable = nativeHandleHolder.cleaner;
            AtomicLong callCounter = nativeHandleHolder.callCount;
            // Compare-and-set loop: a count of 0 means the object is destroyed and breaks out to
            // the report below, and Long.MAX_VALUE stops before overflow. Otherwise the increment
            // is retried until no other thread has changed the count in between.
            while (true) {
                long count = callCounter.get();
                if (count == 0L) {
                    break;
                }
                if (count == Long.MAX_VALUE) {
                    Assert.report(EmpIdDelegate.class.getSimpleName().concat(" call counter would overflow"));
                    return;
                }
                if (callCounter.compareAndSet(count, 1L + count)) {
                    CallErrorHandler errorHandler;
                    UniffiLib lib;
                    RustBuffer.ByValue value;
                    try {
                        long handle = nativeHandleHolder.handle;
                        if (handle == 0L) {
                            // A zero handle throws before any native call; the finally block still
                            // undoes the increment.
                            throw new NoHandleException("uniffiCloneHandle() called on NoHandle object");
                        }
                        errorHandler = CallErrorHandler.INSTANCE;
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        lib = UniffiLib.INSTANCE;
                        // The event method runs on a cloned handle. Each native call gets its own
                        // fresh status object, which checkCallStatus examines right after that
                        // call.
                        long clonedHandle = lib.uniffi_music_and_more_core_fn_clone_empidlegate(handle, status);
                        CoreBindingsKt.checkCallStatus(errorHandler, status);
                        UniffiRustCallStatus eventStatus = new UniffiRustCallStatus();
                        value = lib.uniffi_music_and_more_core_fn_method_empidlegate_on_event(clonedHandle,
                                EnumOrdinalConverter.INSTANCE.lower(event), eventStatus);
                        CoreBindingsKt.checkCallStatus(errorHandler, eventStatus);
                    } finally {
                        // The last finished call releases the native handle.
                        if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                            cleanable.clean();
                        }
                    }
                    // The returned buffer is lifted into an IdleDecision only after the handle
                    // count has been released.
                    int ordinal = ((IdleDecision) StateEnumConverter.INSTANCE.lift(value)).ordinal();
                    TaskRunnable3 teardownRunnable = this.teardownRunnable;
                    MultiTypeHolder handlerHolder = this.handlerHolder;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Assert.unexpectedCase();
                                return;
                            }
                        } else {
                            // Decision 1 only cancels a pending teardown.
                            handlerHolder.getClass();
                            ((Handler) handlerHolder.value).removeCallbacks(teardownRunnable);
                        }
                    } else {
                        handlerHolder.getClass();
                        Handler handler = (Handler) handlerHolder.value;
                        // Removing before posting keeps at most one teardown pending for this
                        // runnable.
                        handler.removeCallbacks(teardownRunnable);
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        // The delay is read from native code each time the teardown is armed.
                        long teardownMs = lib.uniffi_music_and_more_core_fn_func_emp_idle_teardown_ms(status);
                        CoreBindingsKt.checkCallStatus(errorHandler, status);
                        handler.postDelayed(teardownRunnable, teardownMs);
                    }

                    // Runs after the decision handling, so for decision 0 the teardown just posted
                    // is removed and posted again.
                    if (event == EnumValue.ERROR) {
                        handlerHolder.getClass();
                        Handler handler = (Handler) handlerHolder.value;
                        handler.removeCallbacks(teardownRunnable);
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        long teardownMs = lib.uniffi_music_and_more_core_fn_func_emp_idle_teardown_ms(status);
                        CoreBindingsKt.checkCallStatus(errorHandler, status);
                        handler.postDelayed(teardownRunnable, teardownMs);
                    }
                    return;
                }
            }
            // Reached only when the counter was already 0.
            Assert.report(EmpIdDelegate.class.getSimpleName().concat(" object has already been destroyed"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable, checked or not, is thrown unchanged; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
