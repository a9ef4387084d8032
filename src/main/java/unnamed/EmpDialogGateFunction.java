/*
 * Adapts one operation on the owner's EmpDialogGate (its monitor field) to a two-argument
 * function, chosen once by kind at construction. Both native paths share one protocol: raise the
 * gate's refCount with a compare-and-set loop, clone the handle, make the native call and check
 * its status, then lower the count in a finally block and run the gate's cleaner when the count
 * reaches zero. Only after the count is released is the returned buffer lifted into a List by
 * GateItemListConverter. The cancel path skips all of this and returns the gate's own result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.EmpDialogGate;
import com.amazon.audiohome.core.GateItemListConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * kind selects the call: 0 calls the gate's cancel, 1 calls native start, any other value calls
 * native busy_changed. Both arguments must be non-null Booleans.
 */
public final class EmpDialogGateFunction implements Function2 {
    public final int kind;
    public final PlaybackController2 owner;
    /**
     * Stored flag, sent to the native calls as byte 1 or 0 and to cancel as a boolean.
     */
    public final boolean flag;

    public EmpDialogGateFunction(PlaybackController2 playbackController2, boolean flag, int kind) {
        this.kind = kind;
        this.owner = playbackController2;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int flagValue = this.flag ? 1 : 0;
        CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
        GateItemListConverter gateItemListConverter = GateItemListConverter.INSTANCE;
        PlaybackController2 playbackController2 = this.owner;
        // Stays null on the destroyed and overflow paths, and that null is what the function
        // returns there.
        List list = null;
        switch (kind) {
            case 0: {
                ((Boolean) obj).getClass();
                ((Boolean) obj2).getClass();
                return playbackController2.monitor.cancel(flagValue != 0);
            }
            case 1: {
                ((Boolean) obj).getClass();
                ((Boolean) obj2).getClass();
                EmpDialogGate gate = playbackController2.monitor;
                // Read before the call so that it can run once this call drops the last count.
                Cleaner2 cleanable = gate.cleaner;
                AtomicLong callCounter = gate.refCount;
                long count;
                // Count the call so the native object is not freed while it runs.
                do {
                    count = callCounter.get();
                    // A count of zero means the gate is destroyed, and Long.MAX_VALUE would
                    // overflow. Both are reported through Assert.illegalState, and the method then returns
                    // null.
                    if (count == 0L) {
                        Assert.illegalState(EmpDialogGate.class.getSimpleName()
                                .concat(" object has already been destroyed"));
                        return list;
                    }
                    if (count == Long.MAX_VALUE) {
                        Assert.illegalState(EmpDialogGate.class.getSimpleName()
                                .concat(" call counter would overflow"));
                        return list;
                    }
                } while (!callCounter.compareAndSet(count, count + 1L));
                RustBuffer.ByValue value;
                try {
                    // cloneHandle runs only after the count has been raised, so the native call
                    // happens inside the counted section.
                    long handle = gate.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empdialoggate_start(handle,
                            (byte) flagValue, status);
                    CoreBindingsKt.checkCallStatus(callErrorHandler, status);
                } finally {
                    // Runs even when the native call or checkCallStatus throws, so the count
                    // raised above is always given back; e.g. 2 dropping to 1 cleans nothing,
                    // while 1 dropping to 0 runs the cleaner if there is one.
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                // The buffer is converted only after the count is released; liftChecked turns it
                // into the List this path returns.
                list = (List) gateItemListConverter.liftChecked(value);
                return list;
            }
            default: {
                int flagValue2 = this.flag ? 1 : 0;
                // Unlike the other paths, this one reads the first argument: true is sent as busy
                // byte 1, false as 0, while the second argument is only type- and null-checked.
                int busyValue = ((Boolean) obj).booleanValue() ? 1 : 0;
                ((Boolean) obj2).getClass();
                EmpDialogGate gate = playbackController2.monitor;
                Cleaner2 cleanable = gate.cleaner;
                AtomicLong callCounter = gate.refCount;
                long count;
                // Same counting as the start path: a count of zero or Long.MAX_VALUE ends with
                // null, otherwise the count rises by one.
                do {
                    count = callCounter.get();
                    if (count == 0L) {
                        Assert.illegalState(EmpDialogGate.class.getSimpleName()
                                .concat(" object has already been destroyed"));
                        return list;
                    }
                    if (count == Long.MAX_VALUE) {
                        Assert.illegalState(EmpDialogGate.class.getSimpleName()
                                .concat(" call counter would overflow"));
                        return list;
                    }
                } while (!callCounter.compareAndSet(count, count + 1L));
                RustBuffer.ByValue value;
                try {
                    long handle = gate.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The stored flag goes first and the busy value second, followed by the status
                    // to fill.
                    value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empdialoggate_busy_changed(handle,
                            (byte) flagValue2, (byte) busyValue, status);
                    CoreBindingsKt.checkCallStatus(callErrorHandler, status);
                } finally {
                    // Same release as the start path: the count drops even on failure, and the
                    // cleaner runs when it hits zero.
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                list = (List) gateItemListConverter.liftChecked(value);
                return list;
            }
        }
    }
}
