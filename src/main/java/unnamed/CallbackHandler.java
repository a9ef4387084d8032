/*
 * Adapts one two-argument callback to three behaviours chosen by an integer kind. The behaviours
 * act on the owner's dialog gate. The fallback behaviour borrows the gate's native handle under a
 * reference count and asks the native core for its timeout list. The count keeps the handle alive
 * for the duration of the call. When the last borrower releases the count, the gate's cleaner
 * runs.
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

// Two-argument callback whose behaviour is selected by kind; the default kind
// asks the dialog gate's native handle for its timeout list.
public final class CallbackHandler implements Function2 {
    public final PlaybackController2 owner;
    public final int kind;

    public CallbackHandler(PlaybackController2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object a, Object b) {
        // Kind 0 always cancels. Kind 1 cancels only when the gate hides for PAUSED and b is true,
        // and otherwise returns no actions. Every other kind performs the same check but then falls
        // through to the native timeout query.
        int kind = this.kind;
        EnumValue mode = EnumValue.PAUSED;
        PlaybackController2 owner = this.owner;
        // Both arguments are unboxed as Boolean, so a null throws NullPointerException and any
        // other type throws ClassCastException.
        Boolean flag1 = (Boolean) a;
        boolean flag2;
        switch (kind) {
            case 0: {
                flag2 = flag1;
                boolean value2 = (Boolean) b;
                return owner.monitor.cancel(true);
            }
            case 1: {
                flag2 = flag1;
                boolean value2 = (Boolean) b;
                // shouldHide is checked with PAUSED first, so the native query is reached only
                // when that check or the flag in b fails.
                EmpDialogGate monitor = owner.monitor;
                if (monitor.shouldHide(mode) && value2) {
                    return monitor.cancel(true);
                }
                return kotlin.collections.CollectionsKt.emptyList();
            }
            default: {
                flag2 = flag1;
                boolean value2 = (Boolean) b;
                EmpDialogGate monitor = owner.monitor;
                if (monitor.shouldHide(mode) && value2) {
                    return monitor.cancel(true);
                }
                Cleaner2 cleaner = monitor.cleaner;
                AtomicLong count = monitor.refCount;
                // Each pass reads the counter and tries to raise it by one with compareAndSet. A
                // failed compare means another thread changed the count, and the loop retries with
                // the new value.
                while (true) {
                    long current = count.get();
                    // A count of zero means the gate was already destroyed. Assert.fail reports
                    // this, and if it returns, null is the result.
                    if (current == 0L) {
                        Assert.fail(EmpDialogGate.class.getSimpleName().concat(" object has already been destroyed"));
                        return null;
                    }
                    // Incrementing at Long.MAX_VALUE would wrap negative, so that case is reported
                    // instead of borrowed.
                    if (current == Long.MAX_VALUE) {
                        Assert.fail(EmpDialogGate.class.getSimpleName().concat(" call counter would overflow"));
                        return null;
                    }
                    if (count.compareAndSet(current, current + 1L)) {
                        RustBuffer.ByValue buffer;
                        try {
                            // The native call uses a cloned handle while the count is held. The
                            // status is checked before the buffer is used.
                            long ptr = monitor.cloneHandle();
                            CallErrorHandler handler = CallErrorHandler.INSTANCE;
                            UniffiRustCallStatus status = new UniffiRustCallStatus();
                            buffer = UniffiLib.INSTANCE
                                    .uniffi_music_and_more_core_fn_method_empdialoggate_timeout(ptr, status);
                            CoreBindingsKt.checkCallStatus(handler, status);
                        } finally {
                            // The borrow is released even if the call throws. For example, count 1
                            // goes to 2 during the call and back to 1 afterwards, with no cleanup;
                            // but if a release meanwhile brought it to 1, this decrement reaches 0
                            // and the cleaner runs.
                            if (count.decrementAndGet() == 0L && cleaner != null) {
                                cleaner.clean();
                            }
                        }
                        // The returned buffer is converted into the list after the counter has
                        // been released.
                        return (List) GateItemListConverter.INSTANCE.liftChecked(buffer);
                    }
                }
            }
        }
    }
}
