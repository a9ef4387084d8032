/*
 * Works a native now-playing feed and publishes what it decides to show. pollFeed offers the
 * pending update at the current elapsed realtime and puts the shown item of the returned gate
 * decision into itemState. It then posts tickRunnable on the main-looper handler for the gate's
 * recheck time and settles a pending launch on the timeout tracker. launchUpdate starts
 * session-selection coroutines in this controller's own scope and tags each with a fresh request
 * number. Around the native offer call, pollFeed holds the feed's call counter above zero and runs
 * the cleaner when the count drops to zero.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Lazy;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.concurrent.atomic.AtomicLong;

public final class NowPlayingFeedController {

    public final com.amazon.audiohome.core.NowPlayingFeed feedHandle;
    public final Lazy dispatcher;
    public final com.amazon.audiohome.core.SessionSelector handles;
    public final CoroutineScope coroutineScope;
    /**
     * lastItem is this same flow object, not a copy; volumeSnapshot and positionSnapshot alias
     * their state flows the same way.
     */
    public final MutableStateFlow itemState;
    public final MutableStateFlow lastItem;
    /**
     * Bound to the main looper, so runnables posted here run on the main thread.
     */
    public final Handler handler;
    /**
     * Offered to the native feed on each pollFeed call.
     */
    public NowPlaying pendingUpdate;
    /**
     * Raised by one before each launchUpdate, and the new value goes to that launch's
     * continuation.
     */
    public long requestCounter;
    /** The request id of the last selection applied; an older one is ignored (DispatchRunnable 14). */
    public long lastVersion;
    public final FeedRunnable tickRunnable;
    public final FeedRunnable retryRunnable;
    public final MutableStateFlow volumeState;
    public final MutableStateFlow volumeSnapshot;
    public final MutableStateFlow positionState;
    public final MutableStateFlow positionSnapshot;
    public Scope timeSource;
    public Function0 defaultAction;
    public long lastPosition;
    public Function0 pendingAction;
    public final LaunchTimeoutTracker delayedTimer;
    /** When the last launch came in time (Timestamp, elapsed realtime); null before the first. */
    public final MutableStateFlow launchedAt = StateFlowKt.MutableStateFlow(null);
    /** Counts the selections that report our own player's resume failed; the mini player hides its item on each. */
    public final MutableStateFlow refreshCount = StateFlowKt.MutableStateFlow(0);
    /** The session the feed follows for the playing context; no state the feed takes sets it. */
    public final java.util.concurrent.atomic.AtomicReference activeSession = new java.util.concurrent.atomic.AtomicReference();
    /** The media sessions (Track2) as last handed to the session selector; the mini player resumes among them. */
    public final java.util.concurrent.atomic.AtomicReference sessionItems = new java.util.concurrent.atomic.AtomicReference(java.util.Collections.emptyList());
    public final FeedRunnable startRunnable;

    public NowPlayingFeedController(
            Lazy dispatcher,
            CoroutineDispatcher dispatcherBase,
            AppDependencies dependencies) {
        this.dispatcher = dispatcher;
        this.handles = new com.amazon.audiohome.core.SessionSelector();

        // A fresh Job with no parent, plus the given dispatcher and the dependencies' exception
        // handler; launchUpdate launches into this scope.
        this.coroutineScope = CoroutineScopeKt.CoroutineScope(
                JobKt.Job(null).plus(dispatcherBase).plus(dependencies.exceptionHandler));
        this.feedHandle = new com.amazon.audiohome.core.NowPlayingFeed();

        this.itemState = StateFlowKt.MutableStateFlow(null);
        this.lastItem = this.itemState;
        this.handler = new Handler(Looper.getMainLooper());
        this.tickRunnable = new FeedRunnable(this, 0);
        this.retryRunnable = new FeedRunnable(this, 1);

        this.volumeState = StateFlowKt.MutableStateFlow(0);
        this.volumeSnapshot = this.volumeState;
        this.positionState = StateFlowKt.MutableStateFlow(null);
        this.positionSnapshot = this.positionState;

        this.timeSource = SharedInstances.DEFAULT;
        this.defaultAction = new CompositionLocalDefault(23);

        this.delayedTimer = new LaunchTimeoutTracker(
                new Listener(this, 0),
                new Listener(this, 1),
                new ActionDispatcher2(0, this, NowPlayingFeedController.class, "now", "now-s-VKNKU()J", 0, 18));

        this.startRunnable = new FeedRunnable(this, 2);
    }

    public final void launchUpdate(
            long value,
            boolean flag,
            Function1 action) {
        // Two calls give consecutive numbers, for example 4 then 5, so each continuation carries a
        // distinct request id.
        long nextCounter = this.requestCounter + 1L;
        this.requestCounter = nextCounter;
        SessionSelectContinuation continuation = new SessionSelectContinuation(
                this,
                action,
                flag,
                nextCounter,
                value,
                null);
        CoroutineLauncher.launchCoroutine(this.coroutineScope, null, continuation, 3);
    }

    public final void pollFeed() {
        long now = SystemClock.elapsedRealtime();
        NowPlaying pending = this.pendingUpdate;
        com.amazon.audiohome.core.NowPlayingFeed feed = this.feedHandle;

        Cleaner2 cleaner = feed.cleanable;
        AtomicLong counter = feed.callCounter;

        // Takes a reference on the native object. A count of 0 means it is already destroyed and
        // Long.MAX_VALUE would overflow, and both are reported through Assert.illegalState.
        // Otherwise compare-and-set retries until it wins against concurrent changes.
        while (true) {
            long current = counter.get();
            if (current == 0) {
                String message = com.amazon.audiohome.core.NowPlayingFeed.class.getSimpleName() + " object has already been destroyed";
                Assert.illegalState(message);
                return;
            }
            if (current == Long.MAX_VALUE) {
                String message = com.amazon.audiohome.core.NowPlayingFeed.class.getSimpleName() + " call counter would overflow";
                Assert.illegalState(message);
                return;
            }
            if (counter.compareAndSet(current, current + 1)) {
                break;
            }
        }

        RustBuffer.ByValue buffer;
        try {
            long handle = feed.cloneHandle();
            com.amazon.audiohome.core.CallErrorHandler errorHandler = com.amazon.audiohome.core.CallErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            com.amazon.audiohome.core.OptionalRecordConverter5 converter1 = com.amazon.audiohome.core.OptionalRecordConverter5.INSTANCE;
            // The cloned handle, the lowered pending update and now go to the native offer call;
            // checkCallStatus then inspects status with the error handler.
            buffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_nowplayingfeed_offer(handle, converter1.lower(pending), now, status);
            com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(errorHandler, status);
        } finally {
            // Releases the reference even when the call throws; whichever caller drops the count
            // to zero runs the cleaner.
            if (counter.decrementAndGet() == 0L) {
                if (cleaner != null) {
                    cleaner.clean();
                }
            }
        }
        com.amazon.audiohome.core.NullableRecordConverter3 converter2 = com.amazon.audiohome.core.NullableRecordConverter3.INSTANCE;
        // The returned buffer is lifted into a GateDecision only after the reference is released.
        GateDecision decision = (GateDecision) converter2.liftChecked(buffer);

        // Cancelling first drops any queued tick, so none stays queued when the decision has no
        // recheck time.
        this.handler.removeCallbacks(this.tickRunnable);
        Timestamp recheckAt = decision.recheckAtMs;
        if (recheckAt != null) {
            long wait = recheckAt.millis - now;
            // The delay is floored at 16 ms: a recheck at now+5 waits 16, now+100 waits 100, and a
            // time already past also waits 16.
            long delay = wait >= 16L ? wait : 16L;
            this.handler.postDelayed(this.tickRunnable, delay);
        }

        this.itemState.setValue(decision.shown);

        // feed.launch runs on every poll that reaches this point, but its result only matters
        // while the tracker has a pending start.
        boolean launched = feed.launch(now);
        LaunchTimeoutTracker tracker = this.delayedTimer;
        Timestamp pendingTs = tracker.pending;
        if (pendingTs == null) {
            return;
        }
        long pendingTime = pendingTs.millis;
        // When launched is true, the tracker is left untouched.
        if (!launched) {
            // With pending at 1000 and a timeout of 500, now 1300 gives an elapsed time of 300, so
            // pending is cleared and successHandler gets false with 300. Now 1600 gives 600, which
            // goes to checkTimeout. A negative elapsed time compares as a huge unsigned value and
            // also goes to checkTimeout.
            long elapsed = now - pendingTime;
            // Unsigned comparison of the elapsed time against the timeout
            if (Long.compare(elapsed ^ Long.MIN_VALUE, tracker.timeoutMs ^ Long.MIN_VALUE) >= 0) {
                tracker.checkTimeout(now);
                return;
            }
            tracker.pending = null;
            tracker.successHandler.invoke(Boolean.FALSE, new Timestamp(elapsed));
        }
    }
}
