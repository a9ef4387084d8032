/*
 * Receives values from several flows for one PlaybackService, with kind fixed at construction
 * choosing how each value is cast and handled: an account id, a failed-play signal, the
 * now-playing item, a cloud item, a launch record or a tile launch state. Branches read and write
 * the owner's shared fields, and the native resume handle is called only between a successful
 * increment and the matching decrement of its call counter. Repeated launch sequence numbers and
 * outcome ids are filtered out so each is acted on once.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.TileItemConverter;
import com.amazon.audiohome.core.MiniResumeHandle;
import com.amazon.audiohome.core.PositionModel;
import com.amazon.audiohome.core.StringConverter3;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Collects the values of the mini player's flows; {@link #kind} selects which flow is handled.
 */
public final class MiniPlayerStepHandler implements FlowCollector {

    public final int kind;

    public final PlaybackService owner;

    public MiniPlayerStepHandler(PlaybackService owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int kind = this.kind;
        
        CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
        Unit unit = Unit.INSTANCE;
        PlaybackService miniPlayerViewModel = this.owner;
        switch (kind) {
            case 0: {
                String id = (String) obj;
                String previousId = miniPlayerViewModel.pendingId;
                // Stored before the comparison so the next emission is compared against this one;
                // "a" then "b" drops the record and restores, while "a" then "a" does nothing.
                miniPlayerViewModel.pendingId = id;
                Object objRestore;
                // Nothing is restored when the first non-empty id arrives.
                if (!Intrinsics.areEqual(previousId, id) && (previousId != null || id.length() <= 0)) {
                    if (previousId != null) {
                        Log.i("MiniPlayer", "resume record: the account changed, the record is dropped");
                        // A fresh handle replaces the old account's record before the restore
                        // runs.
                        miniPlayerViewModel.setMiniResume(new MiniResumeHandle());
                        miniPlayerViewModel.refreshState();
                    }
                    // A change to an empty id with no earlier one also reaches the restore (SuspendingTask 23,
                    // run in this collector's coroutine).
                    objRestore = new SuspendingTask(miniPlayerViewModel, continuation, 23).invokeSuspend(unit);
                    // Any finished result collapses to Unit; only the suspension marker is passed
                    // up so the coroutine can resume later.
                    if (objRestore != CoroutineSingletons.COROUTINE_SUSPENDED) objRestore = unit;
                } else {
                    objRestore = unit;
                }
                return objRestore == CoroutineSingletons.COROUTINE_SUSPENDED ? objRestore : unit;
            }
            case 1: {
                ((Number) obj).intValue();
                Log.i("MiniPlayer", "resume: our player's Play didn't play; its item is hidden");
                // The release task is posted to the holder's handler rather than run here; with no
                // holder nothing is released.
                ServiceParts textureHolder = miniPlayerViewModel.getSurfaceController().controllerHolder;
                if (textureHolder != null) {
                    MultiTypeHolder multiTypeHolder = textureHolder.poster;
                    ConnectionTask releaseTask = new ConnectionTask(textureHolder, 0);
                    ((Handler) multiTypeHolder.value).post(releaseTask);
                }
                MiniResumeHandle resumeHandle = miniPlayerViewModel.getMiniResume();
                Cleaner2 cleanable = resumeHandle.cleaner;
                AtomicLong callCounter = resumeHandle.callCounter;
                // The call counter keeps the native object alive during the call.
                while (true) {
                    long count = callCounter.get();
                    // A count of zero means the handle is destroyed, so no native call may be
                    // made.
                    if (count == 0L) {
                        Assert.fail(MiniResumeHandle.class.getSimpleName()
                                .concat(" object has already been destroyed"));
                        return null;
                    }
                    // At Long.MAX_VALUE one more increment would overflow, so the loop exits to
                    // the overflow failure below.
                    if (count == Long.MAX_VALUE) {
                        break;
                    }
                    // A failed compareAndSet means another thread moved the count; the loop
                    // rereads it and tries again.
                    if (callCounter.compareAndSet(count, count + 1L)) {
                        byte failed;
                        try {
                            long pointer = resumeHandle.cloneHandle();
                            UniffiRustCallStatus status = new UniffiRustCallStatus();
                            failed = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_miniresume_own_resume_failed(pointer,
                                    status);
                            CoreBindingsKt.checkCallStatus(callErrorHandler, status);
                        } finally {
                            // Each successful increment is paired with this decrement, and
                            // whichever caller brings the count to zero runs the cleaner.
                            if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                                cleanable.clean();
                            }
                        }
                        // Any nonzero byte from the native call counts as a failed resume.
                        if (failed != 0) {
                            miniPlayerViewModel.onResumeFailed();
                        }
                        if (miniPlayerViewModel.getExpanded()) {
                            MutableStateFlow mutableStateFlowImpl2 = miniPlayerViewModel.mutableState;
                            Object value;
                            // Retries until no other writer changed the state in between; the copy
                            // keeps every field except the bumped seek counter.
                            while (!mutableStateFlowImpl2.compareAndSet(value = mutableStateFlowImpl2.getValue(),
                                    ((MiniPlayerState) value).copy(((MiniPlayerState) value).getMiniPlayer(), ((MiniPlayerState) value).getTransportState(),
                                            ((MiniPlayerState) value).getImageId(), ((MiniPlayerState) value).getMessage(), miniPlayerViewModel.lastSeekPosition += 1L))) {}
                        }
                        // The sequence is bumped before it is sent, so each overlay update carries
                        // a new value.
                        miniPlayerViewModel.updateOverlay(new SequenceUpdate(miniPlayerViewModel.sequence += 1L));
                        miniPlayerViewModel.refreshState();
                        return unit;
                    }
                }
                Assert.fail(MiniResumeHandle.class.getSimpleName().concat(" call counter would overflow"));
                return null;
            }
            case 2: {
                NowPlaying nowPlaying = (NowPlaying) obj;
                // A null item skips the position update but still sets sourceId to null below.
                if (nowPlaying != null) {
                  PositionModel positionModel = miniPlayerViewModel.positionModel;
                  positionModel.observe(nowPlaying, SystemClock.elapsedRealtime());
                }
                String stringOrNull = nowPlaying != null ? CoreBindingsKt.pageKey(nowPlaying) : null;
                // The session tracker is notified only when the page key changes, including a
                // change to or from null.
                if (!Intrinsics.areEqual(stringOrNull, miniPlayerViewModel.sourceId)) {
                  miniPlayerViewModel.sourceId = stringOrNull;
                  miniPlayerViewModel.getSessionTracker().notifyChanged();
                }
                miniPlayerViewModel.refreshState();
                return unit;
            }
            case 3: {
                CloudItem cloudItem = (CloudItem) obj;
                // The value itself is not read; any new cloud item just refreshes the state.
                miniPlayerViewModel.refreshState();
                return unit;
            }
            case 4: {
                LaunchRecord launchRecord = (LaunchRecord) obj;
                if (launchRecord != null) {
                  long seq = launchRecord.seq;
                  Long lastSeq = miniPlayerViewModel.getLaunchSeq();
                  // Example: seq 5 arriving twice calls note_launch once; the first record always
                  // passes because no seq is stored yet.
                  if (lastSeq == null || seq != lastSeq.longValue()) {
                    miniPlayerViewModel.setLaunchSeq(new Long(seq));
                    MiniResumeHandle resumeHandle = miniPlayerViewModel.getMiniResume();
                    String token = launchRecord.token;
                    // The launch time comes from the owner's clock function rather than from
                    // SystemClock.
                    long now = ((Number) miniPlayerViewModel.getClock().invoke()).longValue();
                    Cleaner2 cleanable = resumeHandle.cleaner;
                    AtomicLong callCounter = resumeHandle.callCounter;
                    while (true) {
                        long count = callCounter.get();
                        if (count == 0L) {
                            Assert.fail(MiniResumeHandle.class.getSimpleName()
                                    .concat(" object has already been destroyed"));
                            return null;
                        }
                        if (count == Long.MAX_VALUE) {
                            break;
                        }
                        if (callCounter.compareAndSet(count, count + 1L)) {
                            try {
                                long pointer = resumeHandle.cloneHandle();
                                UniffiRustCallStatus status = new UniffiRustCallStatus();
                                // The item and token go through their converters before crossing
                                // into native code, under the same counter protocol as the
                                // resume-failed call.
                                UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_miniresume_note_launch(pointer,
                                        TileItemConverter.INSTANCE.lower(launchRecord.item),
                                        StringConverter3.INSTANCE.lower(token), now, status);
                                CoreBindingsKt.checkCallStatus(callErrorHandler, status);
                            } finally {
                                if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                                    cleanable.clean();
                                }
                            }
                            return unit;
                        }
                    }
                    Assert.fail(MiniResumeHandle.class.getSimpleName()
                            .concat(" call counter would overflow"));
                    return null;
                  }
                }
                return unit;
            }
            default: {
                LaunchOutcome trackInfo2 = ((TileLaunchState) obj).outcome;
                if (trackInfo2 != null) {
                  long id = trackInfo2.getId();
                  Long lastId = miniPlayerViewModel.lastTrackId;
                  // Outcome ids work like launch sequences: a repeated id is ignored, so
                  // onResumeFailed fires once per failed resume outcome.
                  if (lastId == null || id != lastId.longValue()) {
                    long id2 = trackInfo2.getId();
                    miniPlayerViewModel.lastTrackId = new Long(id2);
                    if ((trackInfo2 instanceof LaunchFailed) && ((LaunchFailed) trackInfo2).resume) {
                      miniPlayerViewModel.onResumeFailed();
                    }
                  }
                }
                return unit;
            }
        }
    }
}
