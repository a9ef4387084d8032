package unnamed;

import kotlin.Result;

import androidx.media3.common.util.Util;
import androidx.media3.common.util.Assertions;
import kotlin.collections.CollectionsKt;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.media3.exoplayer.hls.HlsMediaSource;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.LiftedValueConverter;
import com.amazon.audiohome.core.CoreBridgeUtils;
import com.amazon.audiohome.core.OptionalRecordConverter2;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.TrackConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;
import com.amazon.audiohome.player.EmpService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

/**
 * Owns one PlayerEngine, created lazily by ensurePlayer and dropped by release. Most methods do
 * nothing while player is null.
 */
public final class MediaPlayerController {
    public boolean seeking;
    public RecoveryState recoveryState;
    public PlayerEngine player;
    public QueueItem mediaItem;
    public Long resumePositionMs;
    public VideoSurfaceLayout surfaceLayout;
    public PlayerStateSnapshot stateSnapshot;
    public boolean pendingFlag;
    public Integer pendingIndex;
    public boolean fallbackAllowed;
    /**
     * Bumped by release. resumeIfPrepared only starts playback when this equals
     * preparedGeneration, and otherwise defers the start.
     */
    public volatile long generation;
    /**
     * Set equal to generation by prepare and release. A mismatch means a prepare is still due, so
     * the resume is parked in resumeWhenPrepared.
     */
    public long preparedGeneration;
    public boolean resumeWhenPrepared;
    public ExecutorService executor;
    public boolean needsReprepare;
    public int retryCount;
    public boolean playWhenReady;
    public final EmpService service;
    public final PlayerHost host;
    public final ActionLambda listener;
    public final ServiceProbe primaryProbe;
    public final PlayerMetricsReporter reporter;
    public final ServiceProbe fallbackProbe;
    public final PlayerRegistry registry;
    public List items;
    public List lastItems;
    public final LazyHolder lazyValue;
    public final RetryScheduler retryScheduler;
    public final LazyHolder lazyDefault;
    public final StallWatcher idleTracker;
    public final Handler mainHandler;
    public final DelayedTask retryRunnable;
    public final PlayerEventHandler playerEventHandler;

    public MediaPlayerController(EmpService service, PlayerHost host, ActionLambda listener, ServiceProbe primaryProbe,
            PlayerMetricsReporter reporter, ServiceProbe fallbackProbe) {
        this.service = service;
        this.host = host;
        this.listener = listener;
        this.primaryProbe = primaryProbe;
        this.reporter = reporter;
        this.fallbackProbe = fallbackProbe;
        EmpKeepsStreamDurationFunction durationFunction = EmpKeepsStreamDurationFunction.FUNCTION;
        registry = new PlayerRegistry();
        lastItems = items = Empty.INSTANCE;
        ControllerAction lazyAction = new ControllerAction(this, 0);
        lazyValue = new LazyHolder(lazyAction);
        ControllerAction retryAction = new ControllerAction(this, 1);
        ControllerAction retryTick = new ControllerAction(this, 2);
        ActionDispatcher2 giveUp = new ActionDispatcher2(0, this, MediaPlayerController.class, "giveUp", "giveUp()V", 0, 5);
        retryScheduler = new RetryScheduler(retryAction, retryTick, giveUp);
        ValueFactory valueFactory = new ValueFactory(23);
        lazyDefault = new LazyHolder(valueFactory);
        LambdaDispatch stallAction = new LambdaDispatch(5, this);
        ControllerAction stallEnd = new ControllerAction(this, 3);
        idleTracker = new StallWatcher(stallAction, stallEnd);
        Looper mainLooper = Looper.getMainLooper();
        mainHandler = new Handler(mainLooper);
        retryRunnable = new DelayedTask(1, this);
        playerEventHandler = new PlayerEventHandler(this);
    }

    /**
     * Native rules decide whether video tracks are on. If they are off but the item plays in its
     * own player and fallback is allowed, video stays enabled but capped at 1x1. Otherwise type 2
     * is disabled outright.
     */
    public final void applyTrackSelection() {
        PlayerEngine player = this.player;
        if (player != null) {
            QueueItem item = this.mediaItem;
            boolean ownPlayer = item != null && CoreBridgeUtils.isOwnPlayer(item);
            boolean hasSurface = surfaceLayout != null;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            byte videoTracksEnabled = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_emp_video_tracks_enabled(
                    (byte) (ownPlayer ? 1 : 0), (byte) (hasSurface ? 1 : 0), status);
            CoreBridgeUtils.checkCallStatus(CallErrorHandler.INSTANCE, status);
            boolean videoEnabled = videoTracksEnabled != 0;
            boolean limitVideo = !videoEnabled && ownPlayer && fallbackAllowed;
            int maxSize = limitVideo ? 1 : Integer.MAX_VALUE;
            Integer index = this.pendingIndex;
            ValuePair choice;
            // If pendingIndex is null, or getOrNull finds no entry, type 3 is disabled and its
            // overrides are cleared.
            if (index != null) {
                choice = (ValuePair) CollectionsKt.getOrNull(items, index.intValue());
            } else {
                choice = null;
            }
            player.verifyThread();
            TrackSelectionParams current = player.trackSelector.getParameters();
            TrackSelectionParamsBuilder builder = new TrackSelectionParamsBuilder(current);
            builder.setTypeDisabled(2, !videoEnabled && !limitVideo);
            builder.maxWidth = maxSize;
            builder.maxHeight = maxSize;
            builder.setTypeDisabled(3, choice == null);
            if (choice != null) {
                IndexSelection selection = new IndexSelection((TrackGroupInfo) choice.first, ((Number) choice.second).intValue());
                TrackGroupInfo group = selection.source;
                builder.clearOverridesOfType(group.type);
                builder.overrides.put(group, selection);
            } else {
                builder.clearOverridesOfType(3);
            }
            TrackSelectionParams updated = new TrackSelectionParams(builder);
            // Only pushes parameters that differ, so repeated calls with unchanged state leave the
            // player alone.
            if (!updated.equals(current)) {
                player.setTrackSelectionParams(updated);
            }
        }
    }

    /**
     * Ends any stall tracking through the watcher's end callback and drops a queued retryRunnable.
     * It is safe to call when neither is pending.
     */
    public final void cancelRetry() {
        StallWatcher watcher = idleTracker;
        watcher.active = false;
        ((ControllerAction) watcher.callback).invoke();
        mainHandler.removeCallbacks(retryRunnable);
    }

    /**
     * Drops the loaded item when it never started: an item is set, playWhenReady is false and the
     * timeline has windows. Returns true only in that case, after reporting STOPPED.
     */
    public final boolean recoverFromLaunchFailure() {
        PlayerEngine player = this.player;
        if (player != null) {
            ArrayList holders = player.mediaSourceHolders;
            if (this.mediaItem != null && !playWhenReady && player.getTimeline().getWindowCount() != 0) {
                QueueItem item = this.mediaItem;
                Log.i("EmpPlayer",
                        "launch failed: dropping index " + String.valueOf(item != null ? Long.valueOf(item.index) : null)
                        + ", which never started");
                // Clears the reprepare flag and retries first, so nothing restarts the source
                // being removed.
                needsReprepare = false;
                cancelRetry();
                player.setPlayWhenReady(false);
                player.stop();
                player.verifyThread();
                int size = holders.size();
                // count always equals size, so every queued source is removed.
                int count = Math.min(Integer.MAX_VALUE, size);
                // Removes every queued source and masks the timeline until the internal player catches up.
                if (size > 0 && count != 0) {
                    Holder info = player.playbackInfo;
                    int windowIndex = player.getWindowIndex(info);
                    long contentPosition = player.getContentPosition(info);
                    MediaTimeline oldTimeline = info.timeline;
                    int holderCount = holders.size();
                    // One pending ack for the removal message sent below to the internal player.
                    // The two must stay paired.
                    player.pendingOperationAcks++;
                    player.removeHolders(count);
                    ConcatenatedTimeline newTimeline = new ConcatenatedTimeline(holders, player.shuffleOrder);
                    Pair position;
                    if (!oldTimeline.isEmpty() && !newTimeline.isEmpty()) {
                        position = oldTimeline.getPeriodPosition(player.window, player.period, windowIndex,
                                Util.msToUs(contentPosition));
                        Object periodUid = position.first;
                        // The old period is gone from the new timeline, so the position moves to
                        // the next period that resolves, or to an unset position when none does.
                        if (newTimeline.getIndexOfPeriod(periodUid) == -1) {
                            int newWindowIndex = InternalPlayer.resolveSubsequentPeriod(player.window, player.period,
                                    player.repeatMode, false, periodUid, oldTimeline, newTimeline);
                            if (newWindowIndex != -1) {
                                WindowInfo window = player.window;
                                newTimeline.getWindow(newWindowIndex, window, 0L);
                                position = player.resolvePeriodPosition(newTimeline, newWindowIndex,
                                        Util.usToMs(window.defaultPositionUs));
                            } else {
                                position = player.resolvePeriodPosition(newTimeline, -1, -9223372036854775807L);
                            }
                        }
                    } else {
                        boolean becameEmpty = !oldTimeline.isEmpty() && newTimeline.isEmpty();
                        position = player.resolvePeriodPosition(newTimeline, becameEmpty ? -1 : windowIndex,
                                becameEmpty ? -9223372036854775807L : contentPosition);
                    }
                    Holder updated = player.maskTimeline(info, newTimeline, position);
                    int state = updated.playbackState;
                    // When all sources went and the old window index no longer exists, state is
                    // forced to 4 unless it is already 1 or 4.
                    if (state != 1 && state != 4 && count > 0 && count == holderCount
                            && windowIndex >= updated.timeline.getWindowCount()) {
                        updated = updated.withPlaybackState(4);
                    }
                    InternalPlayer internalPlayer = player.internalPlayer;
                    ShuffleSequence shuffleOrder = player.shuffleOrder;
                    HandlerWrapper2 handlerWrapper = internalPlayer.handler;
                    PendingMessage message = HandlerWrapper2.acquireMessage();
                    // Message 20 carries the removed count in arg2 and the shuffle order as
                    // payload.
                    message.message = handlerWrapper.handler.obtainMessage(20, 0, count, shuffleOrder);
                    message.send();
                    player.updatePlaybackInfo(updated, 0,
                            !updated.periodId.periodUid.equals(player.playbackInfo.periodId.periodUid), 4,
                            player.getCurrentPositionUs(updated), -1);
                }
                // Reported even when the queue was already empty and nothing was removed.
                this.listener.allocationSize(EnumValue.STOPPED);
                return true;
            }
        }
        return false;
    }

    /**
     * Counts state 2 as playing as well as 3, provided play is requested and not suppressed.
     * isPlayingNow accepts only state 3.
     */
    public final boolean isPlaying() {
        PlayerEngine player = this.player;
        return player != null && player.getPlayWhenReady() && player.getPlaybackSuppressionReason() == 0
                && (player.getPlaybackState() == 3 || player.getPlaybackState() == 2);
    }

    /**
     * State 2 counts only while the controller's own playWhenReady flag is set. An active stall
     * watcher counts in any state.
     */
    public final boolean isBuffering() {
        PlayerEngine player = this.player;
        return player != null && player.getPlayWhenReady()
                && (player.getPlaybackState() == 2 && playWhenReady || idleTracker.active);
    }

    public final boolean isVideoReady() {
        if (surfaceLayout != null) {
            QueueItem item = this.mediaItem;
            if (item != null && CoreBridgeUtils.isOwnPlayer(item)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isPlayingNow() {
        PlayerEngine player = this.player;
        return player != null && player.getPlaybackState() == 3 && player.getPlayWhenReady()
                && player.getPlaybackSuppressionReason() == 0;
    }

    /**
     * Builds one media source for item and url, replaces the queue with it and prepares it.
     * Playback starts here only if a resume was deferred.
     */
    public final void prepare(QueueItem item, String url) {
        PlayerEngine player = ensurePlayer();
        SwitchableFactory dataSourceFactory = new SwitchableFactory();
        ArrayList tags = item.stream.tags;
        // The header map starts at no less than 16 slots. A tag name that repeats keeps its last
        // value.
        int capacity = ThemeRegistry.mapCapacity(CollectionsKt.collectionSizeOrDefault(tags, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map headers = new LinkedHashMap<>(initialCapacity);
        int size = tags.size();
        int index = 0;
        while (index < size) {
            Object element = tags.get(index);
            index++;
            KeyValue entry = (KeyValue) element;
            headers.put(entry.name, entry.value);
        }
        ConfigPayload payload = (ConfigPayload) dataSourceFactory.helper;
        // Headers are swapped under the payload lock, and the cached snapshot is cleared so the
        // new set is used.
        synchronized (payload) {
            payload.snapshot = null;
            ((HashMap) payload.properties).clear();
            ((HashMap) payload.properties).putAll(headers);
        }
        PositionHolder clipping = new PositionHolder();
        StateHolder4 drmBuilder = new StateHolder4();
        List streamKeys = Collections.EMPTY_LIST;
        ImmutableSequence emptySequence = ArraySequence.EMPTY;
        EmptySequence subtitles = EmptySequence.INSTANCE;
        LiveSettingsBuilder liveBuilder = new LiveSettingsBuilder();
        RequestInfo requestInfo = RequestInfo.EMPTY;
        Uri uri = Uri.parse(url);
        String mediaId = item.id;
        StreamInfo stream = item.stream;
        StringConverter2 stringConverter = StringConverter2.INSTANCE;
        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib lib = UniffiLib.INSTANCE;
        RustBuffer.ByValue formatBuffer = lib.uniffi_music_and_more_core_fn_func_emp_stream_format(stringConverter.lower(url), status);
        CoreBridgeUtils.checkCallStatus(errorHandler, status);
        String format = stringConverter.lift(formatBuffer);
        // Only "dash" and "hls" map to a MIME type. Any other format leaves it null.
        String mimeType = format.equals("dash") ? "application/dash+xml" : format.equals("hls") ? "application/x-mpegURL" : null;
        Number endTime = stream.endTime;
        if (endTime != null) {
            // An end at or before the start disables clipping, e.g. startTime 30000 with endTime
            // 20000. Otherwise the end is converted to microseconds, so 90000 ms becomes
            // 90,000,000 µs.
            if (endTime.longValue() <= stream.startTime) {
                endTime = null;
            }
            if (endTime != null) {
                long endMs = endTime.longValue();
                PositionHolder clipBuilder = new PositionHolder();
                long endUs = Util.msToUs(endMs);
                Assertions.checkArgument(endUs == Long.MIN_VALUE || endUs >= 0L);
                clipBuilder.endPosition = endUs;
                ClipRange range = new ClipRange(clipBuilder);
                clipping = new PositionHolder(0);
                clipping.endPosition = range.endPosition;
            }
        }
        Object drmResult;
        try {
            OptionalRecordConverter2 drmConverter = OptionalRecordConverter2.INSTANCE;
            LiftedValueConverter drmErrors = BaseErrorException.errorHandler;
            UniffiRustCallStatus drmStatus = new UniffiRustCallStatus();
            RustBuffer.ByValue drmBuffer = lib.uniffi_music_and_more_core_fn_func_emp_drm(TrackConverter.INSTANCE.lower(stream),
                    drmStatus);
            CoreBridgeUtils.checkCallStatus(drmErrors, drmStatus);
            drmResult = (DrmInfo) drmConverter.lift(drmBuffer);
        } catch (Throwable failure) {
            drmResult = new Result.Failure(failure);
        }
        Throwable drmError = FailureUtils.exceptionOrNull(drmResult);
        if (drmError != null) {
            Log.e("EmpPlayer", "DRM config: " + ErrorFormatter.describe(drmError));
        }
        DrmInfo drm = (DrmInfo) (drmResult instanceof Result.Failure ? null : drmResult);
        if (drm != null) {
            UUID scheme = PlayerDefaults.DRM_SCHEME;
            StateHolder4 drmSettings = new StateHolder4();
            drmSettings.scheme = scheme;
            drmSettings.licenseUri = Uri.parse(drm.licenseUrl);
            ArrayList drmHeaders = drm.headers;
            int headerCapacity = ThemeRegistry.mapCapacity(CollectionsKt.collectionSizeOrDefault(drmHeaders, 10));
            int initialHeaderCapacity = headerCapacity < 16 ? 16 : headerCapacity;
            Map licenseHeaders = new LinkedHashMap<>(initialHeaderCapacity);
            int headerCount = drmHeaders.size();
            int headerIndex = 0;
            while (headerIndex < headerCount) {
                Object element = drmHeaders.get(headerIndex);
                headerIndex++;
                KeyValue entry = (KeyValue) element;
                licenseHeaders.put(entry.name, entry.value);
            }
            drmSettings.headers = ArrayBackedMap.copyOf(licenseHeaders);
            drmBuilder = new DrmSettings(drmSettings).toBuilder();
        }
        // A license URI without a scheme is rejected here.
        Assertions.checkState((Uri) drmBuilder.licenseUri == null || (UUID) drmBuilder.scheme != null);
        SourceProperties properties = uri != null
                ? new SourceProperties(uri, mimeType, (UUID) drmBuilder.scheme != null ? new DrmSettings(drmBuilder) : null,
                        streamKeys, subtitles, -9223372036854775807L) : null;
        MediaEntry mediaEntry = new MediaEntry(mediaId, new ClipSettings(clipping), properties, new LiveSettings(liveBuilder),
                MediaDetails.EMPTY, requestInfo);
        StringConverter2 formatConverter = StringConverter2.INSTANCE;
        CallErrorHandler formatErrors = CallErrorHandler.INSTANCE;
        UniffiRustCallStatus formatStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue sourceFormat = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_emp_stream_format(
                formatConverter.lower(url), formatStatus);
        CoreBridgeUtils.checkCallStatus(formatErrors, formatStatus);
        MediaSourceBase source;
        // The format is asked for again to choose an HLS source or the default factory. Both paths
        // use the same DRM provider and retry policy setup.
        if (formatConverter.lift(sourceFormat).equals("hls")) {
            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
            ExtractorOptions extractorOptions = new ExtractorOptions(false);
            factory.b = extractorOptions;
            extractorOptions.enabled = true;
            MediaConfig mediaConfig = PlayerDefaults.MEDIA_CONFIG;
            EmpService empService = this.service;
            PlayerHost playerHost = host;
            HttpSourceConfig sourceConfig = new HttpSourceConfig(3);
            DefaultRequestHandler requestHandler = DefaultRequestHandler.INSTANCE;
            sourceConfig.sourceFactory = new SwitchableFactory(requestHandler);
            factory.f = new EmpDrmProvider(empService, playerHost, sourceConfig);
            factory.g = new RetryPolicy();
            source = factory.b(mediaEntry);
        } else {
            DefaultSourceFactory sourceFactory = new DefaultSourceFactory(dataSourceFactory);
            MediaConfig mediaConfig = PlayerDefaults.MEDIA_CONFIG;
            EmpService empService = this.service;
            PlayerHost playerHost = host;
            HttpSourceConfig sourceConfig = new HttpSourceConfig(3);
            DefaultRequestHandler requestHandler = DefaultRequestHandler.INSTANCE;
            sourceConfig.sourceFactory = new SwitchableFactory(requestHandler);
            sourceFactory.setDrmProvider(new EmpDrmProvider(empService, playerHost, sourceConfig));
            sourceFactory.setRetryPolicy(new RetryPolicy());
            source = sourceFactory.createSource(mediaEntry);
        }
        // Stops playback and clears pending retries and the seek flag before swapping sources, so
        // stale work cannot act on the new item.
        player.setPlayWhenReady(false);
        cancelRetry();
        seeking = false;
        long startTime = item.stream.startTime;
        player.verifyThread();
        player.setMediaSources(startTime, Collections.singletonList(source));
        // Marks this prepare as current, so a following resumeIfPrepared can start playback.
        preparedGeneration = generation;
        this.listener.allocationSize(EnumValue.PREPARED);
        player.prepare();
        RetryScheduler scheduler = this.retryScheduler;
        // Each prepare restarts the retry schedule from zero attempts.
        scheduler.attempts = 0L;
        scheduler.start();
        // A resume asked for before this prepare runs now, once.
        if (resumeWhenPrepared) {
            resumeWhenPrepared = false;
            resumeIfPrepared();
        }
    }

    /**
     * Also cancels a deferred resume. PAUSED is reported only while the player is in state 2.
     */
    public final void pause() {
        resumeWhenPrepared = false;
        PlayerEngine player = this.player;
        if (player != null) {
            player.setPlayWhenReady(false);
            cancelRetry();
            if (player.getPlaybackState() == 2) {
                listener.allocationSize(EnumValue.PAUSED);
            }
        }
    }

    /**
     * The builder is configured and then marked built, and checkState rejects any further change
     * to it. The event handler and metrics reporter are attached before the player is returned.
     */
    public final PlayerEngine ensurePlayer() {
        PlayerEngine player = this.player;
        if (player == null) {
            PlayerBuilder builder = new PlayerBuilder(service);
            BufferPolicy bufferPolicy = new BufferPolicy(2);
            Assertions.checkState(!builder.buildCalled);
            builder.loadControl = bufferPolicy;
            builder.loadControlSet = true;
            Assertions.checkState(!builder.buildCalled);
            builder.audioFocusHandled = true;
            Assertions.checkState(!builder.buildCalled);
            builder.buildCalled = true;
            PlayerEngine created = new PlayerEngine(builder);
            PlayerEventHandler eventHandler = playerEventHandler;
            created.listeners.add(eventHandler);
            this.player = created;
            PlayerMetricsReporter reporter = this.reporter;
            reporter.player = created;
            AnalyticsHub analytics = created.analytics;
            analytics.listeners.add(reporter);
            VideoSurfaceLayout surface = this.surfaceLayout;
            // Without a stored surface, the host's surface view is used and kept for later calls.
            if (surface == null) {
                surface = ((SurfaceController) host.surfaceController).surfaceView;
            }
            if (surface != null) {
                this.surfaceLayout = surface;
                created.setVideoSurfaceView(surface.getSurfaceView());
            }
            return created;
        }
        return player;
    }

    /**
     * Detaches the reporter and event handler before releasing the player, then clears retries,
     * probes, the executor and the queue state.
     */
    public final void release() {
        Empty empty = Empty.INSTANCE;
        View surface = this.surfaceLayout;
        if (surface != null) {
            surface.setKeepScreenOn(false);
        }
        PlayerEngine player = this.player;
        if (player != null) {
            PlayerMetricsReporter reporter = this.reporter;
            reporter.reportSessionEnd();
            PlayerEngine reportedPlayer = reporter.player;
            if (reportedPlayer != null) {
                reportedPlayer.verifyThread();
                reportedPlayer.analytics.listeners.remove(reporter);
            }
            PlayerSession session = reporter.playerSession;
            if (session != null) {
                PlayerEngine sessionPlayer = session.player;
                SessionListener sessionListener = session.listener;
                sessionPlayer.verifyThread();
                sessionPlayer.analytics.listeners.remove(sessionListener);
            }
            reporter.playerSession = null;
            reporter.player = null;
            reporter.sessionId = null;
            PlayerEventHandler eventHandler = playerEventHandler;
            player.verifyThread();
            ListenerList listeners = player.listeners;
            listeners.remove(eventHandler);
            player.release();
        }
        RetryScheduler scheduler = this.retryScheduler;
        ((Handler) scheduler.handler).removeCallbacks((DelayedTask) scheduler.task);
        scheduler.attempts = 0L;
        cancelRetry();
        // Any generation captured before release no longer matches. preparedGeneration follows, so
        // nothing stays deferred.
        generation += 1L;
        preparedGeneration = generation;
        resumeWhenPrepared = false;
        // Checks isInitialized first so release never creates the probe just to close it. Closing
        // runs on the probe's executor.
        if (lazyValue.isInitialized()) {
            StreamProbe probe = (StreamProbe) lazyValue.getValue();
            HttpURLConnection connection = probe.connection;
            if (connection != null) {
                probe.executor.execute(new TaskRunnable3(21, connection));
            }
        }
        ExecutorService executor = this.executor;
        if (executor != null) {
            executor.shutdownNow();
        }
        this.executor = null;
        this.player = null;
        mediaItem = null;
        resumePositionMs = null;
        // The surface controller is told about the empty list only if it last held items.
        if (!lastItems.isEmpty()) {
            ((SurfaceController) host.surfaceController).setItems(empty);
        }
        items = empty;
        lastItems = empty;
    }

    /**
     * Sets seeking even without a player. Negative positions clamp to 0, and an index of -1 makes
     * the seek a no-op.
     */
    public final void seekTo(long positionMs) {
        seeking = true;
        PlayerEngine player = this.player;
        if (player != null) {
            if (positionMs < 0L) {
                positionMs = 0L;
            }
            int index = player.getCurrentIndex();
            player.verifyThread();
            if (index != -1) {
                Assertions.checkArgument(index >= 0);
                MediaTimeline timeline = player.playbackInfo.timeline;
                if (timeline.isEmpty() || index < timeline.getWindowCount()) {
                    AnalyticsHub analytics = player.analytics;
                    if (!analytics.seekStarted) {
                        EventStamp eventTime = analytics.createEventTime();
                        analytics.seekStarted = true;
                        analytics.sendEvent(eventTime, -1, new ListenerEvent(22));
                    }
                    player.pendingOperationAcks++;
                    // While an ad plays, the seek is dropped, but an update with one ack is still
                    // posted to balance the increment above.
                    if (player.isPlayingAd()) {
                        ColorUtils.logWarning("ExoPlayerImpl", "seekTo ignored because an ad is playing");
                        PlaybackInfoUpdate update = new PlaybackInfoUpdate(player.playbackInfo);
                        update.incrementPendingAcks(1);
                        PlayerEngine target = player.infoUpdateListener.player;
                        target.applicationHandler.post(new DispatchRunnable(7, target, update));
                        return;
                    }
                    Holder info = player.playbackInfo;
                    int state = info.playbackState;
                    // States 3, and 4 on a non-empty timeline, show as 2 until the seek completes.
                    Holder masked = state == 3 || state == 4 && !timeline.isEmpty() ? player.playbackInfo.withPlaybackState(2) : info;
                    int previousIndex = player.getCurrentIndex();
                    Holder updated = player.maskTimeline(masked, timeline, player.resolvePeriodPosition(timeline, index, positionMs));
                    InternalPlayer internalPlayer = player.internalPlayer;
                    long positionUs = Util.msToUs(positionMs);
                    // The internal player gets the position in microseconds, e.g. 1500 ms becomes
                    // 1,500,000.
                    internalPlayer.handler.obtain(3, new IndexedStamp(timeline, index, positionUs)).send();
                    player.updatePlaybackInfo(updated, 0, true, 1, player.getCurrentPositionUs(updated), previousIndex);
                }
            }
        }
    }

    /**
     * Changes speed only and keeps the current pitch. Equal parameters send nothing.
     */
    public final void setPlaybackSpeed(float speed) {
        PlayerEngine player = this.player;
        if (player != null) {
            player.verifyThread();
            PlaybackParams current = player.playbackInfo.playbackParameters;
            PlaybackParams params = new PlaybackParams(speed, current.pitch);
            player.verifyThread();
            if (!player.playbackInfo.playbackParameters.equals(params)) {
                Holder updated = player.playbackInfo.withPlaybackParameters(params);
                player.pendingOperationAcks++;
                player.internalPlayer.handler.obtain(4, params).send();
                player.updatePlaybackInfo(updated, 0, false, 5, -9223372036854775807L, -1);
            }
        }
    }

    /**
     * Starts playback, or defers it until the pending prepare runs when generations differ.
     */
    public final void resumeIfPrepared() {
        if (generation != preparedGeneration) {
            resumeWhenPrepared = true;
            return;
        }
        PlayerEngine player = this.player;
        if (player == null) {
            return;
        }
        // A stopped track is prepared again once before resuming.
        if (needsReprepare) {
            needsReprepare = false;
            Log.i("EmpPlayer", "re-preparing the track where it stopped");
            player.prepare();
        }
        fallbackProbe.invoke();
        PlayerMetricsReporter reporter = this.reporter;
        // Startup time is stamped only the first time video is ready and playback has not started
        // yet.
        if (isVideoReady() && !reporter.hasStartedPlayback && reporter.startupNanos == null) {
            reporter.startupNanos = (Long) reporter.clock.invoke();
        }
        player.setPlayWhenReady(true);
    }
}
