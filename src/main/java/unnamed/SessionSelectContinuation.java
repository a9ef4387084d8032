/*
 * Runs one session selection against the controller's SessionSelector as a coroutine body and
 * posts the outcome to the controller's handler. It first hands the selector to onSelector. When
 * shouldSelect is set, it makes three native calls in fixed order: select, selected session id,
 * then take own-resume-failed. Each call is guarded by the selector's reference count, and their
 * lifted results go into a SelectionState together with fetchRecheckAtMs. Otherwise the state
 * carries only requestId and fetchRecheckAtMs.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.OptionalStringRecordConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.SessionSelector;
import com.amazon.audiohome.core.StringConverter3;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.concurrent.atomic.AtomicLong;

public final class SessionSelectContinuation extends SuspendLambda implements Function2 {

    public final NowPlayingFeedController controller;

    public final Function1 onSelector;

    /**
     * When false, invokeSuspend makes none of the three guarded native calls and posts a state
     * with a null record and id.
     */
    public final boolean shouldSelect;

    /**
     * Copied unchanged into the posted SelectionState.
     */
    public final long requestId;

    /**
     * Sent with the cloned handle to the native select call; unused when shouldSelect is false.
     */
    public final long selectArg;

    public SessionSelectContinuation(NowPlayingFeedController nowPlayingFeedController, Function1 onSelector, boolean shouldSelect, long requestId, long selectArg, Continuation continuation) {
        super(2, continuation);
        this.controller = nowPlayingFeedController;
        this.onSelector = onSelector;
        this.shouldSelect = shouldSelect;
        this.requestId = requestId;
        this.selectArg = selectArg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // create returns a fresh instance that copies every field and is bound to the given
        // continuation; the scope is not stored.
        SessionSelectContinuation continuation = (SessionSelectContinuation) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        // invoke returns Unit whatever invokeSuspend returns, including its null early exits.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        long requestId = this.requestId;
        long selectArg = this.selectArg;
        return new SessionSelectContinuation(this.controller, this.onSelector, this.shouldSelect, requestId, selectArg, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
        // Rethrows if the resumed value carries a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        Unit sharedInstance = Unit.INSTANCE;
        NowPlayingFeedController nowPlayingFeedController = this.controller;
        SessionSelector sessionSelector = nowPlayingFeedController.handles;
        // The callback runs before any native call, so it sees the selector in its state before
        // selection.
        this.onSelector.invoke(sessionSelector);
        boolean shouldSelect = this.shouldSelect;
        long requestId = this.requestId;
        SelectionState selectionState;
        if (shouldSelect) {
            long selectArg = this.selectArg;
            Cleaner2 cleaner2 = sessionSelector.cleaner;
            AtomicLong atomicLong = sessionSelector.refCount;
            long count;
            // Takes a call reference with compare-and-set. A count of zero means the selector is
            // already destroyed, and Long.MAX_VALUE means the increment would overflow. Either
            // case reports the problem and ends the body with null, so nothing is posted. A lost
            // race just rereads the count and retries.
            do {
                count = atomicLong.get();
                if (count == 0L) {
                    Assert.report(SessionSelector.class.getSimpleName()
                            .concat(" object has already been destroyed"));
                    return null;
                }
                if (count == Long.MAX_VALUE) {
                    Assert.report(SessionSelector.class.getSimpleName().concat(" call counter would overflow"));
                    return null;
                }
            } while (!atomicLong.compareAndSet(count, count + 1L));
            RustBuffer.ByValue selectBuffer;
            try {
                long cloneHandle = sessionSelector.cloneHandle();
                UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                // The status is checked right after the call, so a native error propagates out of
                // the try before any buffer is lifted.
                selectBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_sessionselector_select(cloneHandle, selectArg, uniffiRustCallStatus);
                CoreBindingsKt.checkCallStatus(callErrorHandler, uniffiRustCallStatus);
            } finally {
                // Releases the reference even when the call or the status check throws. Whichever
                // release drops the count to zero runs the cleaner, if one is set.
                if (atomicLong.decrementAndGet() == 0L && cleaner2 != null) {
                    cleaner2.clean();
                }
            }
            // The buffer is lifted only after the reference is released; the converter's result is
            // cast to a SelectionRecord.
            SelectionRecord selectionRecord = (SelectionRecord) OptionalStringRecordConverter.INSTANCE.liftChecked(selectBuffer);
            Cleaner2 cleaner22 = sessionSelector.cleaner;
            // Each later native call repeats the same acquire, call, check and release sequence
            // with its own count and status.
            AtomicLong atomicLong2 = sessionSelector.refCount;
            long count2;
            do {
                count2 = atomicLong2.get();
                if (count2 == 0L) {
                    Assert.report(SessionSelector.class.getSimpleName()
                            .concat(" object has already been destroyed"));
                    return null;
                }
                if (count2 == Long.MAX_VALUE) {
                    Assert.report(SessionSelector.class.getSimpleName().concat(" call counter would overflow"));
                    return null;
                }
            } while (!atomicLong2.compareAndSet(count2, count2 + 1L));
            RustBuffer.ByValue selectedSessionIdBuffer;
            try {
                long cloneHandle2 = sessionSelector.cloneHandle();
                UniffiRustCallStatus uniffiRustCallStatus2 = new UniffiRustCallStatus();
                selectedSessionIdBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_sessionselector_selected_session_id(cloneHandle2, uniffiRustCallStatus2);
                CoreBindingsKt.checkCallStatus(callErrorHandler, uniffiRustCallStatus2);
            } finally {
                if (atomicLong2.decrementAndGet() == 0L && cleaner22 != null) {
                    cleaner22.clean();
                }
            }
            String selectedSessionId = (String) StringConverter3.INSTANCE.liftChecked(selectedSessionIdBuffer);
            Cleaner2 cleaner23 = sessionSelector.cleaner;
            AtomicLong atomicLong3 = sessionSelector.refCount;
            long count3;
            do {
                count3 = atomicLong3.get();
                if (count3 == 0L) {
                    Assert.report(SessionSelector.class.getSimpleName()
                            .concat(" object has already been destroyed"));
                    return null;
                }
                if (count3 == Long.MAX_VALUE) {
                    Assert.report(SessionSelector.class.getSimpleName().concat(" call counter would overflow"));
                    return null;
                }
            } while (!atomicLong3.compareAndSet(count3, count3 + 1L));
            byte ownResumeFailedFlag;
            try {
                long cloneHandle3 = sessionSelector.cloneHandle();
                UniffiRustCallStatus uniffiRustCallStatus3 = new UniffiRustCallStatus();
                // The native result is a byte flag rather than a boolean.
                ownResumeFailedFlag = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_sessionselector_take_own_resume_failed(cloneHandle3, uniffiRustCallStatus3);
                CoreBindingsKt.checkCallStatus(callErrorHandler, uniffiRustCallStatus3);
            } finally {
                if (atomicLong3.decrementAndGet() == 0L && cleaner23 != null) {
                    cleaner23.clean();
                }
            }
            // Any nonzero byte counts as true.
            boolean ownResumeFailed = ownResumeFailedFlag != 0;
            // fetchRecheckAtMs is read on both branches without the manual reference counting used
            // above.
            Timestamp fetchRecheckAtMs = sessionSelector.fetchRecheckAtMs();
            selectionState = new SelectionState(requestId, selectionRecord, selectedSessionId, ownResumeFailed, fetchRecheckAtMs);
        } else {
            Timestamp fetchRecheckAtMs = sessionSelector.fetchRecheckAtMs();
            // Without selection, the record and id stay null and ownResumeFailed is false.
            selectionState = new SelectionState(requestId, null, null, false, fetchRecheckAtMs);
        }
        // The state leaves this body only through this post, and the early exits above post
        // nothing.
        nowPlayingFeedController.handler.post(new DispatchRunnable(14, nowPlayingFeedController, selectionState));
        return Unit.INSTANCE;
    }
}
