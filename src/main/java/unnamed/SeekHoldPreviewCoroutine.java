/*
 * Coroutine body that asks a native seek-hold object for a preview position and combines it with
 * flags from the view model's position model into a SeekHoldPreview. The native call is bracketed
 * by a reference count on the handle, and the handle's cleaner runs once the count drops to zero
 * after a call. When the count shows the object is gone, no call is made.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.OptionalLongIdConverter;
import com.amazon.audiohome.core.PositionModel;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.SeekHoldHandle;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.concurrent.atomic.AtomicLong;

public final class SeekHoldPreviewCoroutine extends SuspendLambda implements Function2 {
    public final NowPlayingViewModel viewModel;
    public final long position;
    public final long offset;
    public final NowPlaying track;

    public SeekHoldPreviewCoroutine(long position, long offset, Continuation continuation, NowPlaying track, NowPlayingViewModel viewModel) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.position = position;
        this.offset = offset;
        this.track = track;
    }

    /**
     * Builds a copy bound to the given continuation and runs it with Unit; the scope is not used.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((SeekHoldPreviewCoroutine) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        long offset = this.offset;
        NowPlaying track = this.track;
        return new SeekHoldPreviewCoroutine(this.position, offset, continuation, track, this.viewModel);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        NowPlayingViewModel viewModel = this.viewModel;
        PositionModel positionModel = viewModel.positionModel;
        SeekHoldHandle handle = viewModel.getSeekHold();
        long position = this.position;
        long offset = this.offset;
        Cleaner2 cleanable = handle.cleaner;
        AtomicLong callCounter = handle.refCount;
        // Keep the native object alive while the call is running.
        while (true) {
            // A count of 0 means the handle was already destroyed, and the loop exits to report
            // that.
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            // Long.MAX_VALUE cannot be incremented without overflow, so the call is refused.
            if (count == Long.MAX_VALUE) {
                Assert.illegalState(SeekHoldHandle.class.getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            // A failed compareAndSet means another thread changed the count, so the loop reads it
            // again. Example: count 1 becomes 2 for the call and drops back to 1 afterwards; if
            // another thread lowered it to 1 during the call, the decrement reaches 0 and the
            // cleaner runs.
            if (callCounter.compareAndSet(count, count + 1L)) {
                RustBuffer.ByValue value;
                try {
                    long pointer = handle.cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_seekhold_preview(pointer, position, offset, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    // Runs even when the native call or the status check throws, so the count is
                    // restored in every case.
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                Candidate preview = (Candidate) OptionalLongIdConverter.INSTANCE.lift(value);
                // When the native side returns no value, lift yields null and the position model
                // gives the position for the same two values.
                long previewPosition = preview != null ? preview.value : positionModel.position(position, offset);
                // The three flags come from the position model at the time of the call, with
                // matchesTrack comparing against the captured track and position.
                boolean primaryEnabled = positionModel.isDurationKnown();
                boolean matchesTrack = positionModel.showsPlaying(this.track, position);
                boolean secondaryEnabled = positionModel.isKnown();
                return new SeekHoldPreview(previewPosition, primaryEnabled, matchesTrack, secondaryEnabled);
            }
        }
        Assert.illegalState(SeekHoldHandle.class.getSimpleName().concat(" object has already been destroyed"));
        return null;
    }
}
