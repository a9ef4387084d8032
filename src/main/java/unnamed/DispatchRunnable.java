/*
 * Bundles many unrelated posted tasks into one Runnable. The integer kind chosen at construction
 * selects which branch of run() executes, and target and argument are cast to the types that
 * branch expects. Branches forward renderer events to the player's analytics collector, apply
 * playback-info updates, submit telemetry with shared failure handling, sync configuration with
 * backoff, time the first frame, schedule now-playing feed rechecks and attach lifecycle
 * observers. Some branches post another task; for example, kind 4 posts a kind 2 task to the
 * owner's handler. Any throwable escaping a branch is rethrown unchanged.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.media3.extractor.SeekMap;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.common.util.Util;
import kotlin.jvm.internal.Intrinsics;
import android.support.v4.media.session.MediaControllerCompat;
import kotlin.NoWhenBranchMatchedException;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.session.MediaController;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.LongSparseArray;

import com.amazon.audiohome.MainActivity;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The three fields are final and are set only in the constructors, so a task's kind and operands
 * cannot change after it is posted.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run(). Values 0 to 23 each have their own case, and any other value
     * falls to the lifecycle-attach default.
     */
    public final int kind;
    /**
     * Receiver of the branch's work. Its runtime type must match what the chosen kind casts it to,
     * or run() throws ClassCastException.
     */
    public final Object target;
    /**
     * Payload for the branch, cast per kind like target. Some kinds accept null here; for example,
     * kind 11 treats a null Intent as having no data.
     */
    public final Object argument;

    /**
     * Builds a kind 22 task, the video input format change, with the dispatcher as target and the
     * format as argument.
     */
    public DispatchRunnable(RendererEventDispatcher owner, Format session, DecoderReuseEvaluation tag) {
        this.kind = 22;
        this.target = owner;
        this.argument = session;
    }

    /**
     * General constructor. The caller must pair kind with the target and argument types that the
     * matching case casts to.
     */
    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Sends event 1020 with the counters before clearing the player's audio format, so the event
     * is built while the format is still set.
     */
    private void releaseSession() {
        // Same operand types as kind 2: the dispatcher and the decoder counters it reports.
        RendererEventDispatcher owner = (RendererEventDispatcher) this.target;
        DecoderCounters counters = (DecoderCounters) this.argument;
        // waits until pending counter updates are visible
        synchronized (counters) {
        }
        // The player is reached through the owner's binding, and the counters are handed to its
        // analytics collector's video-disabled callback.
        OwnerBinding binding = owner.binding;
        int level = Util.SDK_INT;
        ExoPlayer player = binding.player;
        // The served collector ties the event time to the queue's reading item and sends 1020;
        // the player clears its own format.
        player.getAnalyticsCollector().onVideoDisabled(counters);
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                // Delegates the long-keyed responses to the capture holder; nothing else happens
                // for this kind.
                case 0:
                    EdgeEffectCompat.applyTranslationResponses((ContentCaptureHolder) this.target, (LongSparseArray) this.argument);
                    return;
                case 1: {
                    // Forwards an audio codec error from the renderer side to the analytics
                    // collector of the player held by the owner's binding.
                    RendererEventDispatcher owner = (RendererEventDispatcher) this.target;
                    Exception exc = (Exception) this.argument;
                    OwnerBinding ownerBinding = owner.binding;
                    int level = Util.SDK_INT;
                    // Event 1029 at the current event time.
                    ownerBinding.player.getAnalyticsCollector().onAudioCodecError(exc);
                    return;
                }
                case 2: {
                    RendererEventDispatcher owner2 = (RendererEventDispatcher) this.target;
                    // Same empty lock on the counters as in releaseSession, so updates made under
                    // that lock by another thread are visible before the counters are read.
                    synchronized ((DecoderCounters) this.argument) {
                    }
                    OwnerBinding ownerBinding2 = owner2.binding;
                    int level = Util.SDK_INT;
                    // Event 1013 at the reading item's event time.
                    ownerBinding2.player.getAnalyticsCollector().onAudioDisabled((DecoderCounters) this.argument);
                    return;
                }
                case 3: {
                    // Posted by ActivityValueProvider from a background thread: the back
                    // callback queue is attached on the main thread once the activity is created.
                    MainActivity activity = (MainActivity) this.target;
                    androidx.activity.OnBackPressedDispatcher callbackQueue = (androidx.activity.OnBackPressedDispatcher) this.argument;
                    // The observer stays registered but acts only on ON_CREATE, linking the back
                    // dispatcher to the activity's back-invoked dispatcher for each creation
                    // event.
                    activity.getLifecycle().addObserver((androidx.lifecycle.LifecycleEventObserver) (source, event) -> {
                        if (event == androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
                            callbackQueue.setOnBackInvokedDispatcher(activity.getOnBackInvokedDispatcher());
                        }
                    });
                    return;
                }
                case 4: {
                    ResumeBarState barState = (ResumeBarState) this.target;
                    DecoderCounters helper = (DecoderCounters) this.argument;
                    RendererEventDispatcher owner = ((ResumeHost) barState.host).owner;
                    Handler handler = owner.handler;
                    // With no handler, the counters are dropped and no disabled event is sent.
                    // Otherwise the report is deferred onto the handler's thread as a kind 2 task.
                    if (handler != null) {
                        handler.post(new DispatchRunnable(2, owner, helper));
                    }
                    return;
                }
                case 5: {
                    DeferredUiUpdater updater = (DeferredUiUpdater) this.target;
                    Format session = (Format) this.argument;
                    HandlerOwner manager = updater.owner;
                    // Skips the acquire when the manager holds no references or the updater is
                    // already flagged as scheduled. Otherwise the acquired result is stored in
                    // pending and the updater joins pendingUpdates.
                    if (manager.refCount != 0 && !updater.scheduled) {
                        Looper looper = manager.looper;
                        // getClass() is used only to force a NullPointerException on a null looper
                        // before acquire is called.
                        looper.getClass();
                        updater.pending = manager.acquire(looper, updater.callback, session, false);
                        manager.pendingUpdates.add(updater);
                    }
                    return;
                }
                case 6: {
                    // Clears the loader's loading flag and then loads the given URI on the same
                    // loader.
                    UriLoader loader = (UriLoader) this.target;
                    Uri uri = (Uri) this.argument;
                    loader.loading = false;
                    loader.load(uri);
                    return;
                }
                case 7: {
                    PlayerEngine playerCore = (PlayerEngine) this.target;
                    PlaybackInfoUpdate updateInfo = (PlaybackInfoUpdate) this.argument;
                    // Acknowledged operations are subtracted from the pending count, and the
                    // update is applied only when that count reaches zero. Example: 3 pending, the
                    // update acks 2, remaining is 1, so only a discontinuity flag may be recorded.
                    int remaining = playerCore.pendingOperationAcks -= updateInfo.operationAcks;
                    // A discontinuity reported by any partial update is kept in the pending fields
                    // until the final update applies it.
                    if (updateInfo.positionDiscontinuity) {
                        playerCore.pendingDiscontinuityReason = updateInfo.discontinuityReason;
                        playerCore.pendingDiscontinuity = true;
                    }
                    if (remaining == 0) {
                        androidx.media3.common.Timeline timeline2 = ((StateInfo) updateInfo.playbackInfo).timeline;
                        // Going from a non-empty to an empty timeline drops the masked window
                        // index to -1 and the masked position to 0.
                        if (!playerCore.playbackInfo.timeline.isEmpty() && timeline2.isEmpty()) {
                            playerCore.maskIndex = -1;
                            playerCore.maskPosition = 0L;
                        }
                        if (!timeline2.isEmpty()) {
                            // The new timeline must be a concatenation with exactly one child per
                            // held period. The assertion checks the count, then each period takes
                            // the child at its own index.
                            List asList = Arrays.asList(((ConcatenatedTimeline) timeline2).timelines);
                            Assert.checkState(asList.size() == playerCore.periods.size());
                            for (int i5 = 0; i5 < asList.size(); i5++) {
                                ((PeriodHolder) playerCore.periods.get(i5)).timeline = (androidx.media3.common.Timeline) asList.get(i5);
                            }
                        }
                        boolean positionDiscontinuity;
                        // Stays at this sentinel unless a position discontinuity needs a reported
                        // position.
                        long discontinuityPositionUs = -9223372036854775807L;
                        if (playerCore.pendingDiscontinuity) {
                            StateInfo info = (StateInfo) updateInfo.playbackInfo;
                            // Not a discontinuity when the period key is unchanged and the new
                            // position equals the requested position. Any other combination counts
                            // as one.
                            positionDiscontinuity = !(info.key.equals(playerCore.playbackInfo.key)
                                    && info.position == playerCore.playbackInfo.requestedPosition);
                            if (positionDiscontinuity) {
                                // For a key without a group on a non-empty timeline, the period
                                // position is shifted into window time: position 5,000,000 plus
                                // positionInWindowUs 1,000,000 gives 6,000,000. Otherwise the raw
                                // position is reported.
                                if (!timeline2.isEmpty() && !info.key.hasGroup()) {
                                    long positionUs = info.position;
                                    KeyedItem keyedItem = info.key;
                                    Object uid = keyedItem.key;
                                    androidx.media3.common.Timeline.Period timelinePeriod = playerCore.scratchPeriod;
                                    timeline2.getPeriodByUid(uid, timelinePeriod);
                                    discontinuityPositionUs = positionUs + timelinePeriod.positionInWindowUs;
                                } else {
                                    discontinuityPositionUs = info.position;
                                }
                            }
                        } else {
                            positionDiscontinuity = false;
                            discontinuityPositionUs = -9223372036854775807L;
                        }
                        // The flag is cleared before the update is applied, so the next batch of
                        // acks starts with no pending discontinuity.
                        playerCore.pendingDiscontinuity = false;
                        playerCore.updatePlaybackInfo((StateInfo) updateInfo.playbackInfo, 1, positionDiscontinuity, playerCore.pendingDiscontinuityReason, discontinuityPositionUs, -1);
                    }
                    return;
                }
                case 8: {
                    Runnable runnable = (Runnable) this.target;
                    EventSubmitter telemetry = (EventSubmitter) this.argument;
                    // Every failure goes to the error sink, except one case. The first time a
                    // NoHandleException appears in the exception's causal chain, it is reported
                    // once, the submitter is marked closed, and the sink is skipped.
                    // LinkageError also goes to the sink. Other Errors propagate.
                    try {
                        runnable.run();
                    } catch (Exception e2) {
                        if (!telemetry.closed) {
                            // The sequence starts at the caught exception and follows getCause
                            // until it returns null, so the exception itself and each nested cause
                            // are tested.
                            Iterator it = SequencesKt.generateSequence(e2, (Function1<Throwable, Throwable>) Throwable::getCause).iterator();
                            while (it.hasNext()) {
                                if ((Throwable) it.next() instanceof NoHandleException) {
                                    telemetry.closed = true;
                                    telemetry.callbacks.report("telemetry thread", e2);
                                    return;
                                }
                            }
                        }
                        // Reached when the submitter is already closed or the chain holds no
                        // NoHandleException.
                        telemetry.metricsStore.invoke(e2);
                    } catch (LinkageError e3) {
                        telemetry.metricsStore.invoke(e3);
                    }
                    return;
                }
                case 9: {
                    Trigger trigger = (Trigger) this.target;
                    Request request = (Request) this.argument;
                    ResumeBarState resumeBarState = trigger.state;
                    Uri imageUrl = request.imageUrl;
                    ((UriLoader) ((Bar) resumeBarState.host).cache.map.get(imageUrl)).refresh(true);
                    return;
                }
                case 10: {
                    TelemetryInstanceIds instanceIds = (TelemetryInstanceIds) this.target;
                    String directedId = (String) this.argument;
                    com.amazon.audiohome.core.StringConverter2 strings = com.amazon.audiohome.core.StringConverter2.INSTANCE;
                    com.amazon.audiohome.core.CallErrorHandler errorHandler =
                            com.amazon.audiohome.core.CallErrorHandler.INSTANCE;
                    TelemetryIds current = instanceIds.getInstance().getSaved();
                    // A restore happens only when a persisted id was missing and a non-empty
                    // directed id is now known. The flag is cleared either way, so later calls
                    // take the on_account path.
                    boolean restore = instanceIds.missingPersistedId && directedId.length() > 0;
                    instanceIds.missingPersistedId = false;
                    if (!restore) {
                        com.amazon.audiohome.core.TelemetryInstanceIds handle = instanceIds.getInstance();
                        String anid = (String) instanceIds.localeProvider.invoke();
                        Cleaner2 cleaner = handle.cleaner;
                        AtomicLong callCounter = handle.callCount;
                        anid.getClass();
                        com.amazon.audiohome.core.StringConverter3 optionalStrings =
                                com.amazon.audiohome.core.StringConverter3.INSTANCE;
                        long count;
                        // This compare-and-set loop bumps the handle's call counter so the native
                        // object is not cleaned while in use. A count of 0 means it was destroyed,
                        // and Long.MAX_VALUE would overflow; either case reports through
                        // Assert.illegalState and returns.
                        do {
                            count = callCounter.get();
                            if (count == 0L) {
                                Assert.illegalState(com.amazon.audiohome.core.TelemetryInstanceIds.class
                                        .getSimpleName().concat(" object has already been destroyed"));
                                return;
                            }
                            if (count == Long.MAX_VALUE) {
                                Assert.illegalState(com.amazon.audiohome.core.TelemetryInstanceIds.class
                                        .getSimpleName().concat(" call counter would overflow"));
                                return;
                            }
                        } while (!callCounter.compareAndSet(count, 1L + count));
                        RustBuffer.ByValue value;
                        try {
                            // cloneHandle supplies the pointer for the native call, and
                            // checkCallStatus then inspects the status that the native side filled
                            // in.
                            long pointer = handle.cloneHandle();
                            UniffiRustCallStatus status = new UniffiRustCallStatus();
                            value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetryinstanceids_on_account(
                                    pointer, strings.lower(directedId), strings.lower(anid), status);
                            com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(errorHandler, status);
                        } finally {
                            // The finally block undoes the increment even if the call fails.
                            // Whichever call brings the counter to zero runs the cleaner, if one
                            // is set.
                            if (callCounter.decrementAndGet() == 0L && cleaner != null) {
                                cleaner.clean();
                            }
                        }
                        // The result is lifted as an optional string. Only a non-null id replaces
                        // instanceIdValue, and the ids are persisted in both cases.
                        String instanceId = (String) optionalStrings.lift(value);
                        if (instanceId != null) {
                            instanceIds.instanceIdValue = instanceId;
                        }
                        instanceIds.persistInstanceIds(instanceIds.getInstance());
                        return;
                    }
                    String snapshotId = current.primaryId;
                    long createdAt = current.savedAt;
                    snapshotId.getClass();
                    // The snapshot keeps the saved primary id and saved time but carries the newly
                    // known directed id.
                    TelemetryIds snapshot = new TelemetryIds(snapshotId, directedId, createdAt);
                    long longValue = ((Number) instanceIds.timeSource.invoke()).longValue();
                    long longValue2 = ((Number) instanceIds.timestampProvider.invoke()).longValue();
                    String locale = (String) instanceIds.localeProvider.invoke();
                    locale.getClass();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The restore constructor returns a new handle that replaces cachedInstance.
                    // The id is then read from that new instance and persisted.
                    long uniffi_music_and_more_core_fn_constructor_telemetryinstanceids_restore =
                            UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_constructor_telemetryinstanceids_restore(
                                    com.amazon.audiohome.core.TelemetryIdsConverter.INSTANCE.lower(snapshot),
                                    strings.lower(directedId), longValue, longValue2, strings.lower(locale), status);
                    com.amazon.audiohome.core.CoreBindingsKt.checkCallStatus(errorHandler, status);
                    instanceIds.cachedInstance = new com.amazon.audiohome.core.TelemetryInstanceIds(
                            uniffi_music_and_more_core_fn_constructor_telemetryinstanceids_restore);
                    instanceIds.instanceIdValue = instanceIds.getInstance().getId();
                    instanceIds.persistInstanceIds(instanceIds.getInstance());
                    return;
                }
                case 11: {
                    MainActivity activity = (MainActivity) this.target;
                    Intent intent = (Intent) this.argument;
                    int classInit = MainActivity.DEFAULT_INDEX;
                    PlaybackTracker playbackTracker = activity.getTelemetry().playbackTracker;
                    long coldStart = playbackTracker.startTime;
                    long longValue3 = ((Number) playbackTracker.clock.invoke()).longValue();
                    // started tells a warm start from a cold one: the first call measures from
                    // startTime, later ones from lastTime, and each call sets started. Example:
                    // startTime 1000 and clock 1800 on a cold start logs 800ms.
                    boolean warmStart = playbackTracker.started;
                    playbackTracker.started = true;
                    Log.i("PerfMonitor",
                            "First frame rendered in " + (longValue3 - (warmStart ? playbackTracker.lastTime : coldStart))
                                    + "ms after " + (warmStart ? "warm" : "cold") + " starting");
                    // The app-open report is sent at most once, measured from startTime even on a
                    // warm start, and never when skipReport is set.
                    if (!playbackTracker.reported && !playbackTracker.skipReport) {
                        playbackTracker.reported = true;
                        playbackTracker.source.dispatchCallback(new AppOpenTimeReport(playbackTracker, longValue3 - coldStart, 0));
                    }
                    PlaybackTracker.reportTime(activity.getTelemetry().playbackTracker);
                    ServiceHost mainScreenCoordinator = activity.screens;
                    // screens is a late-initialized property; reading it before assignment throws
                    // instead of continuing with null.
                    if (mainScreenCoordinator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screens");
                        throw null;
                    }
                    ReportFullyDrawnTrigger drawnReporter = mainScreenCoordinator.reportFullyDrawnCallback;
                    // The reported flag is set on the fully-drawn trigger before it is invoked.
                    drawnReporter.reported = true;
                    drawnReporter.invoke();
                    AppOpenReporter appOpenReporter = activity.getMainViewModel();
                    Uri data = intent != null ? intent.getData() : null;
                    appOpenReporter.getClass();
                    DeepLinkValidator validator = DeepLinkValidator.INSTANCE;
                    String link = DeepLinkValidator.buildLaunchUri(data);
                    // A deep-link action is dispatched only when buildLaunchUri returns a link for
                    // the intent's data. A null intent passes null data.
                    if (link != null) {
                        UsageTimer usageTimer = (UsageTimer) appOpenReporter.valueSource.get();
                        appOpenReporter.telemetry.scope.dispatchCallback(
                                new ActionRunner(appOpenReporter, link, usageTimer, 12));
                    }
                    return;
                }
                case 12: {
                    MediaSessionTracker tracker = (MediaSessionTracker) this.target;
                    ResultCallback callback = (ResultCallback) this.argument;
                    SessionEntry playbackStore = tracker.currentSession();
                    // Nothing happens without a current session. Otherwise the callback receives
                    // the transport controls, wrapped one way on API 29 and above and the compat
                    // way below it.
                    if (playbackStore != null) {
                        MediaController.TransportControls transportControls =
                                ((MediaController) ((MediaControllerCompat) playbackStore.controller).getMediaController())
                                        .getTransportControls();
                        callback.accept2(Build.VERSION.SDK_INT >= 29
                                ? new ApiTransportControls(transportControls)
                                : new CompatTransportControls(transportControls));
                    }
                    return;
                }
                case 13: {
                    Function0 source = (Function0) this.target;
                    ((ValueSink) this.argument).accept(source.invoke());
                    return;
                }
                case 14: {
                    NowPlayingFeedController controller = (NowPlayingFeedController) this.target;
                    SelectionState state = (SelectionState) this.argument;
                    FeedRunnable retry = controller.retryRunnable;
                    Handler mainHandler = controller.handler;
                    kotlin.Lazy lazyTracker = controller.dispatcher;
                    long version = state.requestId;
                    // requestId orders the states. Only a newer one updates lastVersion and
                    // applies its record, and a record with a new label first resets the tracker's
                    // launch state and refreshes it.
                    if (version > controller.lastVersion) {
                        controller.lastVersion = version;
                        SelectionRecord titleInfo = state.record;
                        if (titleInfo != null) {
                            MediaSessionTracker mediaSessionTracker = (MediaSessionTracker) lazyTracker.getValue();
                            String title = titleInfo.label;
                            if (!Intrinsics.areEqual(mediaSessionTracker.launchId, title)) {
                                mediaSessionTracker.launchId = title;
                                mediaSessionTracker.launchState = null;
                                mediaSessionTracker.refresh();
                            }
                            ((MediaSessionTracker) lazyTracker.getValue()).metadata = state.sessionId;
                            controller.pendingUpdate = titleInfo.nowPlaying;
                            controller.pollFeed();
                        }
                    }
                    // A failed own resume increments refreshCount whatever the version, so
                    // collectors of the flow see a new value.
                    if (state.ownResumeFailed) {
                        MutableStateFlow refreshCount = controller.refreshCount;
                        refreshCount.setValue(((Number) refreshCount.getValue()).intValue() + 1);
                    }
                    // Stale states skip rescheduling. A current one cancels any pending retry and,
                    // if a recheck time is set, posts it no sooner than 16 ms: 10 ms ahead gives
                    // 16, 500 ms ahead gives 500, and a past time gives 16.
                    if (version >= controller.lastVersion) {
                        mainHandler.removeCallbacks(retry);
                        Timestamp deadline = state.recheckAt;
                        if (deadline != null) {
                            long delay = deadline.millis - SystemClock.elapsedRealtime();
                            mainHandler.postDelayed(retry, delay < 16L ? 16L : delay);
                        }
                    }
                    return;
                }
                case 15: {
                    ProgressivePeriod playerControl = (ProgressivePeriod) this.target;
                    SeekMap source = (SeekMap) this.argument;
                    // With a header present, the position source becomes unseekable with an unset
                    // duration instead of the extractor's seek map. The duration is still read
                    // from the seek map.
                    playerControl.positionSource = playerControl.header == null
                            ? source
                            : new SeekMap.Unseekable(-9223372036854775807L);
                    playerControl.duration = source.getDurationUs();
                    // Live means the length is not known and the seek map reports the unset
                    // duration. dataType is then 7, otherwise 1.
                    boolean isLive = !playerControl.lengthKnown && source.getDurationUs() == -9223372036854775807L;
                    playerControl.live = isLive;
                    playerControl.dataType = isLive ? 7 : 1;
                    // Once prepared, the listener gets the new duration, seekability and live
                    // flag. Before that, the position is reset instead.
                    if (playerControl.prepared) {
                        playerControl.listener.update(playerControl.duration, source.isSeekable(), playerControl.live);
                    } else {
                        playerControl.resetPosition();
                    }
                    return;
                }
                case 16: {
                    ConfigValueHolder holder = (ConfigValueHolder) this.target;
                    ConfigSyncRequest cachedConfig = (ConfigSyncRequest) this.argument;
                    // Reads the cached configuration if a store exists. A load failure or
                    // unparseable data leaves cached null, so the fetch is sent without an etag.
                    ConfigStore configStore = holder.store;
                    ConfigFetch cached = null;
                    if (configStore != null) {
                        try {
                            cached = configStore.load(holder.key);
                            if (cached != null) {
                                // rejects a cached configuration that is no longer valid JSON
                                new JSONObject((String) ((ConfigContent) cached.value).data);
                            }
                        } catch (StoreException e) {
                            cached = null;
                        } catch (JSONException e) {
                            cached = null;
                            Log.w("sr2", "Removing corrupted configuration from local database.");
                            ConfigStore corruptedStore = holder.store;
                            // A corrupted entry wipes the whole configuration table in one
                            // transaction under the store's lock. The transaction is ended and the
                            // store closed even if the delete throws.
                            synchronized (corruptedStore) {
                                SQLiteDatabase database = null;
                                try {
                                    database = corruptedStore.openDatabase();
                                    database.beginTransaction();
                                    database.delete("configuration", null, null);
                                    database.setTransactionSuccessful();
                                } finally {
                                    if (database != null) {
                                        database.endTransaction();
                                    }
                                    corruptedStore.close();
                                }
                            }
                        }
                    }
                    // Holding the holder's lock serializes sync attempts and the backoff updates
                    // they make.
                    synchronized (holder) {
                        ConfigSink configSink = holder.sink;
                        ConfigSink configSink2;
                        // The sink is copied under its own lock, so the fetch and the stored hash
                        // use one consistent snapshot.
                        synchronized (configSink) {
                            configSink2 = new ConfigSink(configSink.primary, configSink.secondary, configSink.version);
                        }
                        // A fetch runs when the backoff deadline has passed, or when the last sync
                        // succeeded (state 10) and the sink's hash differs from the last synced
                        // one. Otherwise only the remaining wait is logged.
                        if (Math.max(0L, holder.backoff.nextAttemptAt - SystemClock.elapsedRealtime()) == 0L
                                || holder.backoff.state == 10 && holder.lastSinkHash != configSink2.hashCode()) {
                            // The cached etag is sent with the fetch; with no usable cache it is
                            // null.
                            String etag = cached != null ? (String) cached.etag : null;
                            String tag = holder.requestTag();
                            long maxDelay = 900000L;
                            ConfigFetch fresh;
                            try {
                                fresh = holder.client.fetch(holder.key, configSink2, etag, tag);
                            } catch (Exception e4) {
                                // exponential backoff with random jitter, capped at 15 minutes
                                Backoff backoff = holder.backoff;
                                int attempts = backoff.attempts;
                                // At 0 attempts the delay is 2000 ms, so attempts becomes 1 and
                                // the next try falls at a random point within 4000 ms. Attempts
                                // stop growing at 9, where 1000 << 10 exceeds 900000, and the
                                // jitter window is capped at 900000 ms.
                                long delay = 1000L << attempts + 1;
                                if ((delay <= 0L || delay > 900000L ? 900000L : delay) < 900000L) {
                                    backoff.attempts = attempts + 1;
                                }
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                double random = Math.random();
                                long nextDelay = 1000L << backoff.attempts + 1;
                                backoff.nextAttemptAt = elapsedRealtime
                                        + (long) (random * (nextDelay > 0L && nextDelay <= 900000L ? nextDelay : maxDelay));
                                // State 20 marks a failure, so only the deadline can trigger the
                                // next attempt.
                                backoff.state = 20;
                                Log.w("Arcus", (String) cachedConfig.data + ": sync failed: "
                                        + e4.getClass().getSimpleName());
                                return;
                            }
                            // Success records the sink hash, resets attempts to 0 and schedules
                            // the next regular sync 900000 ms (15 minutes) out.
                            holder.lastSinkHash = configSink2.hashCode();
                            Backoff backoff = holder.backoff;
                            backoff.attempts = 0;
                            backoff.nextAttemptAt = SystemClock.elapsedRealtime() + 900000L;
                            backoff.state = 10;
                            // A modified response is saved, if a store exists, and then delivered.
                            // An unmodified one re-saves the cached content with a fresh Date and
                            // the old source, status and etag, then delivers that content.
                            if (fresh.modified) {
                                if (holder.store != null) {
                                    holder.store.save(fresh);
                                }
                                ConfigContent configPayload = (ConfigContent) fresh.value;
                                configPayload.getClass();
                                cachedConfig.onSynced(configPayload, "modified");
                            } else {
                                String content = (String) ((ConfigContent) cached.value).data;
                                ConfigContent cv = new ConfigContent(content, new Date());
                                ConfigFetch refreshed = new ConfigFetch(cv, (String) cached.source, cached.status,
                                        (String) cached.etag, false);
                                holder.store.save(refreshed);
                                cachedConfig.onSynced(cv, "unmodified");
                            }
                        } else {
                            long max = Math.max(0L, holder.backoff.nextAttemptAt - SystemClock.elapsedRealtime());
                            Log.i("Arcus", (String) cachedConfig.data + ": throttled (" + max + " ms)");
                        }
                    }
                    return;
                }
                case 17: {
                    EventSubmitter submitter = (EventSubmitter) this.target;
                    Function1 errorSink = submitter.metricsStore;
                    BiEvent notification = (BiEvent) this.argument;
                    try {
                        // Only events for which biSentOn is true for DisplayTarget.HUB are sent,
                        // together with the submitter's settings string. Failures get the same
                        // closed-check and error-sink handling as kind 8.
                        if (com.amazon.audiohome.core.CoreBindingsKt.biSentOn(notification, DisplayTarget.HUB)) {
                            ((BiFieldsSender) submitter.secondaryLazy.getValue())
                                    .sendBiFields(notification, (String) submitter.settings.invoke());
                        }
                    } catch (Exception e5) {
                        if (!submitter.closed) {
                            Iterator it2 = SequencesKt.generateSequence(e5, (Function1<Throwable, Throwable>) Throwable::getCause).iterator();
                            while (it2.hasNext()) {
                                if ((Throwable) it2.next() instanceof NoHandleException) {
                                    submitter.closed = true;
                                    submitter.callbacks.report("telemetry thread", e5);
                                    return;
                                }
                            }
                        }
                        errorSink.invoke(e5);
                    } catch (LinkageError e6) {
                        errorSink.invoke(e6);
                    }
                    return;
                }
                case 18: {
                    EventSubmitter submitter = (EventSubmitter) this.target;
                    Function1 errorSink = submitter.metricsStore;
                    OperationalEvent event = (OperationalEvent) this.argument;
                    try {
                        String eventType = event.name;
                        // A COUNT event logs its count and a TIMER event its time. Any other
                        // kind throws, and that exception goes through the same handling as a
                        // failed submit.
                        int ordinal = event.kind.ordinal();
                        Timestamp value;
                        if (ordinal == 0) {
                            value = event.count;
                        } else if (ordinal == 1) {
                            value = event.timerMs;
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                        // The chosen count or timer value is logged before the event is recorded
                        // with the settings string.
                        Log.i("AudioHome.Telemetry", "recordMetric: " + eventType + " - " + value);
                        ((MetricSink) submitter.primaryLazy.getValue()).record(event, (String) submitter.settings.invoke());
                    } catch (Exception e7) {
                        // Same NoHandleException check as the other telemetry kinds: the first
                        // match closes the submitter and skips the error sink.
                        if (!submitter.closed) {
                            Iterator it3 = SequencesKt.generateSequence(e7, (Function1<Throwable, Throwable>) Throwable::getCause).iterator();
                            while (it3.hasNext()) {
                                if ((Throwable) it3.next() instanceof NoHandleException) {
                                    submitter.closed = true;
                                    submitter.callbacks.report("telemetry thread", e7);
                                    return;
                                }
                            }
                        }
                        errorSink.invoke(e7);
                    } catch (LinkageError e8) {
                        errorSink.invoke(e8);
                    }
                    return;
                }
                case 19: {
                    EventSubmitter submitter = (EventSubmitter) this.target;
                    Function1 errorSink = submitter.metricsStore;
                    Function0 loadable = (Function0) this.argument;
                    try {
                        // Runs the supplied work on this thread with the shared telemetry failure
                        // handling; its return value is discarded.
                        loadable.invoke();
                    } catch (Exception e9) {
                        if (!submitter.closed) {
                            Iterator it4 = SequencesKt.generateSequence(e9, (Function1<Throwable, Throwable>) Throwable::getCause).iterator();
                            while (it4.hasNext()) {
                                if ((Throwable) it4.next() instanceof NoHandleException) {
                                    submitter.closed = true;
                                    submitter.callbacks.report("telemetry thread", e9);
                                    return;
                                }
                            }
                        }
                        errorSink.invoke(e9);
                    } catch (LinkageError e10) {
                        errorSink.invoke(e10);
                    }
                    return;
                }
                case 20: {
                    RendererEventDispatcher owner3 = (RendererEventDispatcher) this.target;
                    androidx.media3.common.VideoSize payload = (androidx.media3.common.VideoSize) this.argument;
                    OwnerBinding ownerBinding3 = owner3.binding;
                    int level = Util.SDK_INT;
                    // Forwards the new video size to the analytics collector of the player held by
                    // the owner's binding.
                    ownerBinding3.player.getAnalyticsCollector().onVideoSizeChanged(payload);
                    return;
                }
                case 21: {
                    RendererEventDispatcher owner4 = (RendererEventDispatcher) this.target;
                    Exception exc2 = (Exception) this.argument;
                    OwnerBinding ownerBinding4 = owner4.binding;
                    int level = Util.SDK_INT;
                    // Event 1030 at the current event time.
                    ownerBinding4.player.getAnalyticsCollector().onVideoCodecError(exc2);
                    return;
                }
                case 22: {
                    // Kind 22 is what the three-argument Format constructor builds.
                    RendererEventDispatcher owner5 = (RendererEventDispatcher) this.target;
                    Format session2 = (Format) this.argument;
                    OwnerBinding ownerBinding5 = owner5.binding;
                    int level = Util.SDK_INT;
                    ExoPlayer playerCore2 = ownerBinding5.player;
                    // Event 1017; the served player stores the format itself before listeners
                    // hear it.
                    playerCore2.getAnalyticsCollector().onVideoInputFormatChanged(session2, null);
                    return;
                }
                case 23:
                    // Video-disabled reporting is done in releaseSession.
                    releaseSession();
                    return;
                default: {
                    Wrapper wrapper = (Wrapper) this.target;
                    androidx.lifecycle.Lifecycle lifecycle = (androidx.lifecycle.Lifecycle) this.argument;
                    // A disposed wrapper is never attached. Otherwise the lifecycle is stored in
                    // source before addObserver, which can call back synchronously, so source is
                    // already set when the first callbacks arrive.
                    if (!wrapper.disposed) {
                        wrapper.source = lifecycle;
                        lifecycle.addObserver(wrapper);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Runnable.run declares no checked exceptions, so everything caught here is passed
            // through sneakyThrow unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
