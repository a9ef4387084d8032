/*
 * Runs a tile launch against a native now-playing feed. launchTile pauses current playback if
 * needed and notes the launch in the core. It then records a PendingLaunch, sets the spinner and
 * skeleton kind in uiState, publishes a LaunchRecord in tileState, and starts a LaunchRequestTask
 * and a LaunchWatchTask. handleLaunchStep asks the core for a WorkState step and either restarts
 * the watch or stops the spinner and stores a LaunchSucceeded or LaunchFailed outcome.
 * pendingLaunch, spinnerJob and uiState are the shared state, and stopSpinner clears pendingLaunch
 * so later steps do nothing.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.EnumValueConverter;
import com.amazon.audiohome.core.WorkStateConverter;
import com.amazon.audiohome.core.NowPlayingFeed;
import com.amazon.audiohome.core.OptionalPlaybackStatusConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.SkeletonKindConverter;
import com.amazon.audiohome.core.TileItemConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Tracks a pending tile launch: shows the launch spinner while the core feed decides the launch
 * step, and publishes the launch outcome as an event.
 */
public final class TileLaunchController {
    public final NowPlayingFeedController appStore;
    public final LazyHolder sessionSource;
    public final Lazy nowPlayingFlow;
    public final SurfaceController sessionHolder;
    public final CoroutineScope scope;

    /**
     * TileLaunchState shown by the UI; every change made in this class is a compareAndSet loop on
     * a copy, so concurrent updates do not overwrite each other.
     */
    public final MutableStateFlow uiState;
    public final SharedFlowDelegate uiStateFlow;
    /**
     * Latest LaunchRecord, or null before the first launch; each launch sets seq one above the
     * previous record's.
     */
    public final MutableStateFlow tileState;
    public final SharedFlowDelegate tileStateFlow;

    /**
     * Watch coroutine of the current launch; replaced on each launch or restart and cancelled by
     * stopSpinner.
     */
    public Job spinnerJob;
    /**
     * Launch being watched; null means nothing is pending and handleLaunchStep returns at once.
     */
    public PendingLaunch pendingLaunch;
    /**
     * Outcome counter, raised before each LaunchSucceeded or LaunchFailed so each outcome carries
     * a new number.
     */
    public long sequence;
    /**
     * Set on the first launchTile call so the LaunchWatchTask built with 1 starts once per
     * controller.
     */
    public boolean observing;
    public volatile Function0 activeTile;
    /**
     * Most recent failure record, cleared when a new launch is recorded.
     */
    public EventRecord lastFailure;
    public final Lazy lazyHandle;
    public PlayerConfig playerConfig;
    public final Handler mainHandler;
    public final TaskRunnable3 retryAction;
    public final Lazy lazyMainFlag;

    public TileLaunchController(NowPlayingFeedController appStore, LazyHolder sessionSource, Lazy nowPlayingFlow, SurfaceController sessionHolder, CoroutineScope scope) {
        this.appStore = appStore;
        this.sessionSource = sessionSource;
        this.nowPlayingFlow = nowPlayingFlow;
        this.sessionHolder = sessionHolder;
        this.scope = scope;
        this.uiState = StateFlowKt.MutableStateFlow(new TileLaunchState(null, false, SkeletonKind.MUSIC, null));
        this.uiStateFlow = new SharedFlowDelegate(uiState);
        this.tileState = StateFlowKt.MutableStateFlow(null);
        this.tileStateFlow = new SharedFlowDelegate(tileState);
        NativeValueFactory supplier = new NativeValueFactory(7);
        // NONE mode adds no locking, so reads from several threads at once may build the value
        // more than once.
        this.lazyHandle = LazyKt.lazy(LazyThreadSafetyMode.NONE, supplier);
        this.playerConfig = PlayerConfig.DEFAULT;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.retryAction = new TaskRunnable3(20, this);
        TaskDispatcher func = new TaskDispatcher(28, this);
        // SYNCHRONIZED mode builds the value at most once, even under concurrent reads.
        this.lazyMainFlag = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, func);
    }

    /**
     * Launches a core item as a tile of its id, title and category (as Now Playing launches its
     * items); reason, onResult and mask as in launchTile.
     */
    public static void launch(TileLaunchController controller, Item item, String reason, Function1 onResult, int mask) {
        // The category fills both middle string slots of the tile, and both flags start false.
        launchTile(controller, new TileItem(item.id, item.title, item.category, item.category, false, false), reason, onResult, mask);
    }

    /** Starts a tile launch; the bits of {@code mask} mark arguments left at their defaults. */
    public static void launchTile(TileLaunchController controller, TileItem item, String reason, Function1 onResult, int mask) {
        // Mask bit 2 drops the reason, bit 4 forces resume to false and bit 8 drops the callback;
        // for example mask 6 gives no reason and resume false but keeps onResult.
        String reasonArg = (mask & 2) != 0 ? null : reason;
        boolean resume;
        if ((mask & 4) != 0) {
            resume = false;
        } else {
            resume = true;
        }
        Function1 callback = (mask & 8) != 0 ? null : onResult;
        Lazy nowPlayingFlow = controller.nowPlayingFlow;
        CoroutineScope scope = controller.scope;
        NowPlayingFeedController appStore = controller.appStore;
        if (!controller.observing) {
            controller.observing = true;
            CoroutineLauncher.launchCoroutine(scope, null, new LaunchWatchTask(controller, null, 1), 3);
        }
        // Snapshot of current playback; with no snapshot the status is null and the pause step is
        // skipped.
        NowPlaying snapshot = (NowPlaying) appStore.lastItem.getValue();
        PlaybackStatus playbackStatus;
        if (snapshot != null) {
            playbackStatus = snapshot.status;
        } else {
            playbackStatus = null;
        }
        sessionCheck: {
            // Only while playing or buffering. If the connected service already holds the
            // current session token, its player is paused for the launch. Otherwise request 16
            // (pause) is sent to the session.
            if (playbackStatus == PlaybackStatus.PLAYING || playbackStatus == PlaybackStatus.BUFFERING) {
                MediaSessionTracker session = (MediaSessionTracker) nowPlayingFlow.getValue();
                SurfaceController holder = controller.sessionHolder;
                SessionEntry handle = session.currentSession();
                MediaSessionCompat.Token token;
                if (handle != null) {
                    token = handle.controller.getSessionToken();
                } else {
                    token = null;
                }
                if (token != null) {
                    ServiceParts connection = holder.controllerHolder;
                    if (Intrinsics.areEqual(connection != null
                            ? (MediaSessionCompat.Token) connection.tokenSource.invoke()
                            : null, token)) {
                        ServiceParts current = holder.controllerHolder;
                        if (current != null) {
                            current.pause.invoke();
                        }
                        break sessionCheck;
                    }
                }
                session.send(new DispatchFunction(16));
            }
        }
        // Calls into the native feed are reference counted: 0 means destroyed, Long.MAX_VALUE
        // would overflow, and the count is raised only through compareAndSet.
        NowPlayingFeed feed = appStore.feedHandle;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Cleaner2 cleanable = feed.cleanable;
        AtomicLong callCounter = feed.callCounter;
        // Retries until compareAndSet wins; a count of 0 leaves the loop and ends in the destroyed
        // failure below.
        while (true) {
            long get = callCounter.get();
            long noSequence = 0L;
            if (get == 0L) {
                break;
            }
            if (get == Long.MAX_VALUE) {
                Assert.fail(NowPlayingFeed.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(get, get + 1L)) {
                CallErrorHandler handler;
                UniffiLib lib;
                try {
                    // The core is told of the launch with the lowered tile and the elapsed
                    // realtime taken before the loop.
                    long pointer = feed.cloneHandle();
                    handler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                    lib = UniffiLib.INSTANCE;
                    lib.uniffi_music_and_more_core_fn_method_nowplayingfeed_note_launch(pointer,
                            TileItemConverter.INSTANCE.lower(item), elapsedRealtime, callStatus);
                    CoreBindingsKt.checkCallStatus(handler, callStatus);
                } finally {
                    // The count drops in finally even if the call throws; the call that brings it
                    // to zero runs the cleaner.
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                // The pending launch is recorded only after the core call returns without error;
                // its sessionKey is the session current at launch and is compared again on
                // failure.
                PendingLaunch pending = controller.pendingLaunch = new PendingLaunch(SystemClock.elapsedRealtime(), item,
                        ((MediaSessionTracker) nowPlayingFlow.getValue()).sessionKey(), resume);
                controller.lastFailure = null;
                Log.i("MainActivity", "launch spinner start: tile launch of ".concat(item.describe()));
                boolean spinner;
                // The spinner shows only for a non-resume launch when the core shows a skeleton
                // for WAIT; a resume launch never gets one.
                if (!resume && CoreBindingsKt.showsLaunchSkeleton(WorkState.WAIT)) {
                    spinner = true;
                } else {
                    spinner = false;
                }
                String kind = item.kind;
                int flag = item.skeletonFlag ? 1 : 0;
                Locale locale = Locale.ROOT;
                locale.getClass();
                String lowerKind = kind.toLowerCase(locale);
                lowerKind.getClass();
                // The skeleton name follows the kind: podcast, episode or program gives PODCAST,
                // otherwise book gives BOOK, else empty; for example "Audiobook" lowercases to
                // "audiobook" and gives BOOK.
                String skeleton = !lowerKind.contains("podcast") && !lowerKind.contains("episode")
                        && !lowerKind.contains("program")
                        ? lowerKind.contains("book") ? "BOOK" : "" : "PODCAST";
                // Station is 1 only when the lowercased kind is exactly station or radio; "radio
                // show" gives 0.
                int station = !lowerKind.equals("station") && !lowerKind.equals("radio") ? 0 : 1;
                UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                // The name is encoded as UTF-8 with CodingErrorAction.REPORT and copied into a
                // native buffer sized to the encoded length.
                ByteBuffer buffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, skeleton);
                RustBufferAllocator allocator = RustBuffer.Companion;
                int limit = buffer.limit();
                allocator.getClass();
                RustBuffer.ByValue kindBuffer = RustBufferAllocator.allocRustBuffer(limit);
                UniffiHelpers.copyBufferInto(kindBuffer, buffer);
                // lib and handler were set by the note_launch call, which must have returned
                // normally for control to reach here.
                RustBuffer.ByValue kindResult = lib.uniffi_music_and_more_core_fn_func_np_skeleton_kind(kindBuffer,
                        (byte) station, (byte) flag, callStatus);
                CoreBindingsKt.checkCallStatus(handler, callStatus);
                SkeletonKind skeletonKind = (SkeletonKind) SkeletonKindConverter.INSTANCE.lift(kindResult);
                MutableStateFlow flow = controller.uiState;
                Object old;
                // With the spinner on the shown id is null; with it off the item's id is shown at
                // once.
                while (!flow.compareAndSet(old = flow.getValue(),
                        TileLaunchState.copy((TileLaunchState) old, spinner ? null : item.id, spinner, skeletonKind, null, 8))) {
                }
                // The previous launch's watch is cancelled before the new one starts, so only the
                // newest launch is watched.
                Job previousJob = controller.spinnerJob;
                if (previousJob != null) {
                    previousJob.cancel(null);
                }
                controller.spinnerJob = CoroutineLauncher.launchCoroutine(scope, null, new LaunchWatchTask(controller, null, 0), 3);
                MutableStateFlow tiles = controller.tileState;
                LaunchRecord last;
                String requestReason;
                // Seq counts from 1: with no earlier record the new one gets 0 + 1, and after seq
                // 4 it gets 5.
                tiles.setValue(new LaunchRecord(
                        ((last = (LaunchRecord) tiles.getValue()) != null ? last.seq : noSequence) + 1L,
                        item, requestReason = reasonArg, resume));
                // The request coroutine receives the same PendingLaunch object that
                // handleLaunchStep later reads through pendingLaunch.
                CoroutineLauncher.launchCoroutine(scope, null, new LaunchRequestTask(controller, item, requestReason, callback, pending, null), 3);
                return;
            }
        }
        // Reached only when the counter read 0, so the feed had been destroyed.
        Assert.fail(NowPlayingFeed.class.getSimpleName().concat(" object has already been destroyed"));
    }

    public final void updateState(LaunchOutcome newValue) {
        while (true) {
            MutableStateFlow flow = uiState;
            Object old = flow.getValue();
            TileLaunchState state = (TileLaunchState) old;
            // Writes the outcome into a copy of the current state and retries until no other
            // update slipped in between the read and the write.
            if (flow.compareAndSet(old, TileLaunchState.copy(state, null, false, null, newValue, 7))) {
                return;
            }
        }
    }

    public final void stopSpinner(String phase) {
        // Cleared first, so a later handleLaunchStep returns at once.
        pendingLaunch = null;
        // Cancelling the watch job stops further steps for this launch.
        Job job = spinnerJob;
        if (job != null) {
            job.cancel(null);
        }
        Log.i("MainActivity", "launch spinner stop: ".concat(phase));
        while (true) {
            MutableStateFlow flow = uiState;
            Object old = flow.getValue();
            TileLaunchState state = (TileLaunchState) old;
            // Same retry-until-compareAndSet pattern as updateState, this time writing the spinner
            // off.
            if (flow.compareAndSet(old, TileLaunchState.copy(state, null, false, null, null, 12))) {
                return;
            }
        }
    }

    /** Asks the core for the next launch step and applies it to the spinner and the launch events. */
    public final void handleLaunchStep() {
        NowPlayingFeedController store = this.appStore;
        MutableStateFlow playbackState = store.lastItem;
        NowPlayingFeed feed = store.feedHandle;
        PendingLaunch pending = this.pendingLaunch;
        if (pending == null) {
            return;
        }
        boolean resume = pending.resume;
        TileItem item = pending.item;
        String title = item.title;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // When feed.launch returns true the status passed on stays null; otherwise the core is
        // asked whether the launch has timed out.
        boolean confirmed = feed.launch(elapsedRealtime);
        CallErrorHandler handler = CallErrorHandler.INSTANCE;
        PlaybackStatus playbackStatus;
        if (!confirmed) {
            Cleaner2 cleanable = feed.cleanable;
            AtomicLong callCounter = feed.callCounter;
            long get;
            do {
                get = callCounter.get();
                if (get == 0L) {
                    Assert.fail(NowPlayingFeed.class.getSimpleName().concat(" object has already been destroyed"));
                    return;
                }
                if (get == Long.MAX_VALUE) {
                    Assert.fail(NowPlayingFeed.class.getSimpleName().concat(" call counter would overflow"));
                    return;
                }
            } while (!callCounter.compareAndSet(get, get + 1L));
            byte timedOut;
            try {
                long pointer = feed.cloneHandle();
                UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                timedOut = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_nowplayingfeed_timed_out(pointer,
                        elapsedRealtime, callStatus);
                CoreBindingsKt.checkCallStatus(handler, callStatus);
            } finally {
                if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                    cleanable.clean();
                }
            }
            // A timeout also passes a null status, so only a launch that is neither confirmed nor
            // timed out hands the current playback status to the step.
            if (timedOut == 0) {
                NowPlaying snapshot = (NowPlaying) playbackState.getValue();
                if (snapshot != null) {
                    playbackStatus = snapshot.status;
                } else {
                    playbackStatus = null;
                }
            } else {
                playbackStatus = null;
            }
        } else {
            playbackStatus = null;
        }
        int requestFailed = pending.requestFailed ? 1 : 0;
        // Time since the launch was recorded; for example started at 10000 ms and now 13500 ms
        // gives 3500.
        long elapsed = SystemClock.elapsedRealtime() - pending.startedAt;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue stepBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_tile_launch_step((byte) requestFailed,
                OptionalPlaybackStatusConverter.INSTANCE.lower(playbackStatus), elapsed, callStatus);
        CoreBindingsKt.checkCallStatus(handler, callStatus);
        WorkStateConverter stepConverter = WorkStateConverter.INSTANCE;
        WorkState step = (WorkState) stepConverter.lift(stepBuffer);
        boolean sameTitle = true;
        boolean spinner;
        // Same spinner rule as launchTile, but judged on the current step instead of WAIT.
        if (!resume && CoreBindingsKt.showsLaunchSkeleton(step)) {
            spinner = true;
        } else {
            spinner = false;
        }
        MutableStateFlow flow = this.uiState;
        // uiState is written only when the spinner value changes, so an unchanged spinner leaves
        // the flow alone.
        if (spinner != ((TileLaunchState) flow.getValue()).spinner) {
            Object old;
            TileLaunchState state;
            do {
                Object current;
                old = current = flow.getValue();
                state = (TileLaunchState) current;
            } while (!flow.compareAndSet(old, TileLaunchState.copy(state, null, spinner, null, null, 13)));
        }
        // Relies on WorkState declaration order: ordinal 0 restarts the watch, 1 means playing, 2
        // means failed, and anything else is unreachable.
        int ordinal = step.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    // The reason checks request failure first, then an ERROR status, else a
                    // deadline; a timed-out launch logs "deadline (status=null)".
                    String reason = pending.requestFailed ? "request failed"
                            : playbackStatus == PlaybackStatus.ERROR ? "playback error" : "deadline (status=" + playbackStatus + ")";
                    String described = item.describe();
                    stopSpinner(new StringBuilder(described).append(" failed: ").append(reason).toString());
                    UniffiRustCallStatus failureStatus = new UniffiRustCallStatus();
                    // The core decides whether this tile failure cancels unstarted work; a nonzero
                    // answer posts a ConnectionTask built with 1 on the connection's handler, and
                    // with no connection nothing is posted.
                    byte cancelsUnstarted = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_cancels_unstarted_on_failure(
                            EnumValueConverter.INSTANCE.lower(LayoutType.TILE), stepConverter.lower(step), failureStatus);
                    CoreBindingsKt.checkCallStatus(handler, failureStatus);
                    if (cancelsUnstarted != 0) {
                        ServiceParts connection = this.sessionHolder.controllerHolder;
                        if (connection != null) {
                            MultiTypeHolder handlerHolder = connection.poster;
                            ConnectionTask task = new ConnectionTask(connection, 1);
                            handlerHolder.getClass();
                            ((Handler) handlerHolder.value).post(task);
                        }
                    }
                    Set entries = EventRecord.knownTypes;
                    long failedAt = SystemClock.elapsedRealtime();
                    String launchKey = pending.sessionKey;
                    String currentKey = ((MediaSessionTracker) this.nowPlayingFlow.getValue()).sessionKey();
                    // changedKey stays null when the session is the same as at launch and holds
                    // the new key otherwise; the record keeps both keys.
                    String changedKey = Intrinsics.areEqual(currentKey, launchKey) ? null : currentKey;
                    this.lastFailure = new EventRecord(failedAt, changedKey, launchKey);
                    Log.w("MainActivity",
                            "tile launch of " + item.describe() + " failed (request failed=" + pending.requestFailed
                                    + ", status=" + playbackStatus + ")");
                    // sequence is raised before use, so the first outcome carries 1.
                    updateState(new LaunchFailed(this.sequence += 1L, title, resume));
                    return;
                }
                throw new NoWhenBranchMatchedException();
            }
            stopSpinner(item.describe().concat(" started playing"));
            if (resume) {
                NowPlaying snapshot = (NowPlaying) playbackState.getValue();
                String nowTitle;
                if (snapshot != null) {
                    nowTitle = snapshot.title;
                } else {
                    nowTitle = null;
                }
                // A missing title becomes an empty string before trimming; the match ignores case
                // and outer spaces, so "  Song " matches "song".
                String trimmedNow = StringsKt.trim((CharSequence) nowTitle == null ? "" : nowTitle).toString();
                String trimmedTitle = StringsKt.trim((CharSequence) title).toString();
                if (trimmedNow == null) {
                    if (trimmedTitle != null) {
                        sameTitle = false;
                    }
                } else {
                    sameTitle = trimmedNow.equalsIgnoreCase(trimmedTitle);
                }
                if (sameTitle) {
                    Log.i("MainActivity", "resume of " + item.describe() + " playing: the mini player shows it");
                } else {
                    String described = item.describe();
                    Log.w("MainActivity", "resume of " + described + ": another item plays (a different title)");
                }
            } else {
                Log.i("MainActivity", "tile launch of " + item.describe() + " playing: Now Playing");
            }
            // Success is reported for resume and new launches alike; a title mismatch changes only
            // the log line.
            updateState(new LaunchSucceeded(this.sequence += 1L, title, resume));
            return;
        }
        // Ordinal 0 leaves pendingLaunch set and restarts the watch, cancelling the old job first.
        Job previousJob = this.spinnerJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        LaunchWatchTask task = new LaunchWatchTask(this, null, 0);
        this.spinnerJob = CoroutineLauncher.launchCoroutine(this.scope, null, task, 3);
    }
}
