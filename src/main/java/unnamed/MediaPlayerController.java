/*
 * Drives one media3 player for one track at a time. prepare builds a source from the track's
 * stream info (request headers, an optional clip end and an optional DRM license from the core
 * library) and loads it paused. resumeIfPrepared then starts it, while pause, seekTo and
 * setPlaybackSpeed forward to the player. A generation counter keeps a play request from starting
 * the wrong item: prepare records the current generation, and resumeIfPrepared defers until they
 * match. Video and text track choices follow the item type, the attached surface and pendingIndex.
 */
package unnamed;

import kotlin.Result;

import androidx.media3.common.util.Util;
import androidx.media3.common.util.Assertions;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.VideoSize;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.LiftedValueConverter;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.OptionalRecordConverter2;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.TrackConverter;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.EmpResumeCheck;
import com.amazon.audiohome.core.UniffiRustCallStatus;
import com.amazon.audiohome.player.EmpService;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Owns one ExoPlayer, created lazily by ensurePlayer and dropped by release. Most methods do
 * nothing while player is null.
 */
public final class MediaPlayerController {
    /**
     * Set by seekTo and cleared when prepare loads a new source.
     */
    public boolean seeking;
    public RecoveryState recoveryState;
    public ExoPlayer player;
    public TrackInfo mediaItem;
    public Long resumePositionMs;
    public VideoSurfaceLayout surfaceLayout;
    public PlayerStateSnapshot stateSnapshot;
    public boolean pendingFlag;
    /**
     * Index into items of the text track to select; null, or an index past the end, turns text
     * tracks off.
     */
    public Integer pendingIndex;
    /**
     * Lets a video item keep a tiny video track when the core turns video off; see
     * applyTrackSelection.
     */
    public boolean fallbackAllowed;
    /**
     * release increments it, prepare copies it into preparedGeneration, and resumeIfPrepared plays
     * only while the two are equal.
     */
    public volatile long generation;
    public long preparedGeneration;
    /**
     * A play request held until the next prepare; pause and release clear it.
     */
    public boolean resumeWhenPrepared;
    public ExecutorService executor;
    /**
     * When set, the next resumeIfPrepared calls player.prepare() again before playing;
     * recoverFromLaunchFailure clears it.
     */
    public boolean needsReprepare;
    public int retryCount;
    /**
     * The controller's own flag, separate from the player's getPlayWhenReady().
     * recoverFromLaunchFailure acts only while it is false, and isBuffering counts the buffering
     * state only while it is true.
     */
    public boolean playWhenReady;
    /**
     * Set once the current item has played; errors and stalls before that are launch failures.
     */
    public boolean hasPlayed;
    public boolean failed;
    public PlaybackException lastError;
    public boolean firstFrameReady;
    /**
     * The stream's own duration once the player knows it, or null.
     */
    public Long knownDurationMs;
    /** The current item with its known stream duration, set on every known duration. */
    public kotlin.Pair streamDuration;
    public VideoSize videoSize;
    /**
     * Where the next play of the same track starts, or null.
     */
    public TrackPosition pendingResume;
    public final EmpService service;
    public final PlayerHost host;
    public final Function1 listener;
    public final ServiceProbe primaryProbe;
    public final PlayerMetricsReporter reporter;
    public final ServiceProbe fallbackProbe;
    public final PlayerRegistry registry;
    /**
     * Pairs of a TrackGroup and a track index; applyTrackSelection uses the pair at pendingIndex
     * as the text override.
     */
    public List items;
    public List lastItems;
    public final LazyHolder lazyValue;
    public final RetryScheduler retryScheduler;
    /** What the player shows: videoReady follows isVideoReady() as surfaces come and go. */
    public final State state = new State();
    public final LazyHolder lazyDefault;
    /**
     * Its active flag makes isBuffering report true; cancelRetry clears it.
     */
    public final StallWatcher idleTracker;
    public final Handler mainHandler;
    public final ControllerAction retryRunnable;
    public final PlayerEventHandler playerEventHandler;

    public MediaPlayerController(EmpService service, PlayerHost host, Function1 listener, ServiceProbe primaryProbe,
            PlayerMetricsReporter reporter, ServiceProbe fallbackProbe) {
        this.service = service;
        this.host = host;
        this.listener = listener;
        this.primaryProbe = primaryProbe;
        this.reporter = reporter;
        this.fallbackProbe = fallbackProbe;
        EmpKeepsStreamDurationFunction durationFunction = EmpKeepsStreamDurationFunction.FUNCTION;
        registry = new PlayerRegistry();
        // Both start as the same empty list, so release can test lastItems without a null check.
        lastItems = items = Collections.emptyList();
        // The playlist file reader is made on first use.
        lazyValue = new LazyHolder(StreamProbe::new);
        ControllerAction retryAction = new ControllerAction(this, 1);
        ControllerAction retryTick = new ControllerAction(this, 2);
        ActionDispatcher2 giveUp = new ActionDispatcher2(0, this, MediaPlayerController.class, "giveUp", "giveUp()V", 0, 5);
        // The scheduler gets a retry action, a tick action and a callback named giveUp on this
        // controller.
        retryScheduler = new RetryScheduler(retryAction, retryTick, giveUp);
        // The core's resume check is made on first use.
        lazyDefault = new LazyHolder(EmpResumeCheck::new);
        StallAction stallAction = new StallAction(this);
        ControllerAction stallEnd = new ControllerAction(this, 3);
        idleTracker = new StallWatcher(stallAction, stallEnd);
        Looper mainLooper = Looper.getMainLooper();
        mainHandler = new Handler(mainLooper);
        retryRunnable = new ControllerAction(this, 4);
        playerEventHandler = new PlayerEventHandler(this);
    }

    /**
     * Rebuilds the track selection parameters from the current item, surface and pendingIndex. It
     * hands them to the player only when they differ from the current ones, so repeated calls with
     * nothing changed leave the player untouched.
     */
    public final void applyTrackSelection() {
        ExoPlayer player = this.player;
        if (player != null) {
            TrackInfo item = this.mediaItem;
            boolean ownPlayer = item != null && CoreBindingsKt.empIsVideo(item);
            boolean hasSurface = surfaceLayout != null;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The core decides whether video tracks are on, from whether the item is video and
            // whether a surface is attached. Its status is checked by checkCallStatus before the
            // result is used.
            byte videoTracksEnabled = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_emp_video_tracks_enabled(
                    (byte) (ownPlayer ? 1 : 0), (byte) (hasSurface ? 1 : 0), status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            boolean videoEnabled = videoTracksEnabled != 0;
            // For example, videoEnabled false, a video item and fallbackAllowed true give
            // limitVideo true and maxSize 1. The video type then stays enabled but is capped at
            // 1x1. If fallbackAllowed is false instead, video is disabled outright.
            boolean limitVideo = !videoEnabled && ownPlayer && fallbackAllowed;
            int maxSize = limitVideo ? 1 : Integer.MAX_VALUE;
            Integer index = this.pendingIndex;
            kotlin.Pair choice;
            if (index != null) {
                // getOrNull returns null for an out-of-range index, which disables text just as a
                // null index does.
                choice = (kotlin.Pair) CollectionsKt.getOrNull(items, index.intValue());
            } else {
                choice = null;
            }
            TrackSelectionParameters current = player.getTrackSelectionParameters();
            TrackSelectionParameters.Builder builder = current.buildUpon();
            builder.setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, !videoEnabled && !limitVideo);
            builder.setMaxVideoSize(maxSize, maxSize);
            builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, choice == null);
            if (choice != null) {
                TrackSelectionOverride selection = new TrackSelectionOverride((androidx.media3.common.TrackGroup) choice.getFirst(), ((Number) choice.getSecond()).intValue());
                builder.setOverrideForType(selection);
            } else {
                builder.clearOverridesOfType(C.TRACK_TYPE_TEXT);
            }
            TrackSelectionParameters updated = builder.build();
            if (!updated.equals(current)) {
                player.setTrackSelectionParameters(updated);
            }
        }
    }

    /**
     * Forgets what the player learnt about the previous item before the next one loads.
     */
    public final void clearCurrent() {
        knownDurationMs = null;
        hasPlayed = false;
    }

    /**
     * Clears the stall watcher, runs its callback and removes any queued retryRunnable. prepare,
     * pause, release and recoverFromLaunchFailure call it, so a queued retry does not run after
     * those changes.
     */
    public final void cancelRetry() {
        StallWatcher watcher = idleTracker;
        watcher.active = false;
        ((ControllerAction) watcher.callback).invoke();
        mainHandler.removeCallbacks(retryRunnable);
    }

    /**
     * Stops the player and empties its queue, returning true. This happens only when an item is
     * set, the controller's playWhenReady is false and the timeline has at least one window.
     * Otherwise it returns false and changes nothing.
     */
    public final boolean recoverFromLaunchFailure() {
        ExoPlayer player = this.player;
        if (player != null) {
            if (this.mediaItem != null && !playWhenReady && player.getCurrentTimeline().getWindowCount() != 0) {
                TrackInfo item = this.mediaItem;
                Log.i("EmpPlayer",
                        "launch failed: dropping index " + String.valueOf(item != null ? Long.valueOf(item.number) : null)
                        + ", which never started");
                needsReprepare = false;
                cancelRetry();
                player.setPlayWhenReady(false);
                player.stop();
                int size = player.getMediaItemCount();
                // Since size is an int, count equals size, so the guard only skips the call on an
                // empty queue.
                int count = Math.min(Integer.MAX_VALUE, size);
                // Removes every queued source.
                if (size > 0 && count != 0) {
                    player.removeMediaItems(0, count);
                }
                // Listeners hear STOPPED only after the queue is empty.
                this.listener.invoke(EnumValue.STOPPED);
                return true;
            }
        }
        return false;
    }

    /**
     * True while the player wants to play, nothing suppresses playback, and the state is READY (3)
     * or BUFFERING (2). Buffering therefore counts as playing.
     */
    public final boolean isPlaying() {
        ExoPlayer player = this.player;
        return player != null && player.getPlayWhenReady() && player.getPlaybackSuppressionReason() == 0
                && (player.getPlaybackState() == 3 || player.getPlaybackState() == 2);
    }

    /**
     * The player must want to play. It is then buffering either in state BUFFERING (2) while the
     * controller's playWhenReady is set, or whenever the stall watcher is active, whatever the
     * state.
     */
    public final boolean isBuffering() {
        ExoPlayer player = this.player;
        return player != null && player.getPlayWhenReady()
                && (player.getPlaybackState() == 2 && playWhenReady || idleTracker.active);
    }

    /**
     * The reverse of SurfaceController.detachSurface: the player renders to view again, video tracks
     * follow the new surface and a video item is told its surface changed.
     */
    public final void attachSurface(VideoSurfaceLayout view) {
        this.surfaceLayout = view;
        ExoPlayer player = this.player;
        if (player != null) {
            // With no player yet the surface is only stored; ensurePlayer attaches it when it
            // builds the player.
            player.setVideoSurfaceView(view.getSurfaceView());
        }
        applyTrackSelection();
        state.videoReady.setValue(isVideoReady());
        TrackInfo item = this.mediaItem;
        if (item != null && CoreBindingsKt.empIsVideo(item)) {
            listener.invoke(EnumValue.SURFACE_CHANGED);
        }
    }

    public final boolean isVideoReady() {
        if (surfaceLayout != null) {
            TrackInfo item = this.mediaItem;
            if (item != null && CoreBindingsKt.empIsVideo(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stricter than isPlaying: only READY (3) counts, so a buffering player is not playing now.
     */
    public final boolean isPlayingNow() {
        ExoPlayer player = this.player;
        return player != null && player.getPlaybackState() == 3 && player.getPlayWhenReady()
                && player.getPlaybackSuppressionReason() == 0;
    }

    /**
     * Loads item from url into the player, creating the player if needed, and prepares it paused.
     * Listeners get PREPARED before player.prepare() runs.
     */
    public final void prepare(TrackInfo item, String url) {
        ExoPlayer player = ensurePlayer();
        ArrayList tags = item.streamInfo.tags;
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(tags, 10));
        // Capacity follows the tag count but is never below 16, so a few tags still get a 16-slot
        // map.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map headers = new LinkedHashMap<>(initialCapacity);
        int size = tags.size();
        int index = 0;
        while (index < size) {
            Object element = tags.get(index);
            index++;
            TextPair entry = (TextPair) element;
            // A repeated header name keeps its last value; insertion order is kept.
            headers.put(entry.first, entry.second);
        }
        // The stream's headers go with every request of this item.
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
        dataSourceFactory.setDefaultRequestProperties(headers);
        MediaItem.ClippingConfiguration.Builder clipping = new MediaItem.ClippingConfiguration.Builder();
        MediaItem.DrmConfiguration drmConfiguration = null;
        Uri uri = Uri.parse(url);
        String mediaId = item.primaryText;
        StreamInfo stream = item.streamInfo;
        StringConverter2 stringConverter = StringConverter2.INSTANCE;
        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib lib = UniffiLib.INSTANCE;
        RustBuffer.ByValue formatBuffer = lib.uniffi_music_and_more_core_fn_func_emp_stream_format(stringConverter.lower(url), status);
        CoreBindingsKt.checkCallStatus(errorHandler, status);
        String format = (String) stringConverter.lift(formatBuffer);
        // dash and hls map to their MIME types; any other format leaves the type null for the
        // player to infer from the URI.
        String mimeType = format.equals("dash") ? "application/dash+xml" : format.equals("hls") ? "application/x-mpegURL" : null;
        Number endTime = stream.endTime;
        if (endTime != null) {
            // An end at or before startTime is dropped, so only an end after the start clips the
            // item. For example, startTime 5000 with endTime 5000 plays to the stream's end, while
            // endTime 9000 stops at 9000.
            if (endTime.longValue() <= stream.startTime) {
                endTime = null;
            }
            if (endTime != null) {
                clipping.setEndPositionMs(endTime.longValue());
            }
        }
        Object drmResult;
        // Every throwable from the DRM lookup becomes a Result.Failure, is logged and leaves drm
        // null, so the item still loads without DRM.
        try {
            OptionalRecordConverter2 drmConverter = OptionalRecordConverter2.INSTANCE;
            LiftedValueConverter drmErrors = BaseErrorException.errorHandler;
            UniffiRustCallStatus drmStatus = new UniffiRustCallStatus();
            RustBuffer.ByValue drmBuffer = lib.uniffi_music_and_more_core_fn_func_emp_drm(TrackConverter.INSTANCE.lower(stream),
                    drmStatus);
            CoreBindingsKt.checkCallStatus(drmErrors, drmStatus);
            drmResult = (TextList) drmConverter.lift(drmBuffer);
        } catch (Throwable failure) {
            drmResult = new Result.Failure(failure);
        }
        Throwable drmError = FailureUtils.exceptionOrNull(drmResult);
        if (drmError != null) {
            Log.e("EmpPlayer", "DRM config: " + drmError);
        }
        TextList drm = (TextList) (drmResult instanceof Result.Failure ? null : drmResult);
        if (drm != null) {
            ArrayList drmHeaders = drm.pairs;
            int headerCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(drmHeaders, 10));
            int initialHeaderCapacity = headerCapacity < 16 ? 16 : headerCapacity;
            Map licenseHeaders = new LinkedHashMap<>(initialHeaderCapacity);
            int headerCount = drmHeaders.size();
            int headerIndex = 0;
            while (headerIndex < headerCount) {
                Object element = drmHeaders.get(headerIndex);
                headerIndex++;
                TextPair entry = (TextPair) element;
                licenseHeaders.put(entry.first, entry.second);
            }
            // The record's text is the license URI and its pairs become the license request
            // headers.
            drmConfiguration = new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setLicenseUri(Uri.parse(drm.text))
                    .setLicenseRequestHeaders(licenseHeaders)
                    .build();
        }
        MediaItem mediaEntry = new MediaItem.Builder()
                .setMediaId(mediaId)
                .setUri(uri)
                .setMimeType(mimeType)
                .setClippingConfiguration(clipping.build())
                .setDrmConfiguration(drmConfiguration)
                .build();
        StringConverter2 formatConverter = StringConverter2.INSTANCE;
        CallErrorHandler formatErrors = CallErrorHandler.INSTANCE;
        UniffiRustCallStatus formatStatus = new UniffiRustCallStatus();
        RustBuffer.ByValue sourceFormat = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_emp_stream_format(
                formatConverter.lower(url), formatStatus);
        CoreBindingsKt.checkCallStatus(formatErrors, formatStatus);
        MediaSource source;
        DefaultDrmSessionManagerProvider drmProvider = new DefaultDrmSessionManagerProvider();
        // License requests use their own plain factory, so the stream's request headers are not
        // added to them.
        drmProvider.setDrmHttpDataSourceFactory(new DefaultHttpDataSource.Factory());
        // Only hls gets an HlsMediaSource; every other format, dash included, goes through
        // DefaultMediaSourceFactory.
        if (((String) formatConverter.lift(sourceFormat)).equals("hls")) {
            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
            factory.setDrmSessionManagerProvider(drmProvider);
            factory.setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy());
            source = factory.createMediaSource(mediaEntry);
        } else {
            DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
            sourceFactory.setDrmSessionManagerProvider(drmProvider);
            sourceFactory.setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy());
            source = sourceFactory.createMediaSource(mediaEntry);
        }
        // Playback is held off and retries are cancelled before the new source replaces the queue.
        player.setPlayWhenReady(false);
        cancelRetry();
        seeking = false;
        long startTime = item.streamInfo.startTime;
        // The item starts at streamInfo.startTime as its start position; it is not a clip start.
        player.setMediaSources(Collections.singletonList(source), 0, startTime);
        // Recording the generation here is what lets a later resumeIfPrepared play this item.
        preparedGeneration = generation;
        this.listener.invoke(EnumValue.PREPARED);
        player.prepare();
        RetryScheduler scheduler = this.retryScheduler;
        // Each prepared item starts the retry scheduler from zero attempts.
        scheduler.attempts = 0L;
        scheduler.start();
        // A play request that arrived before this prepare is honoured now, after the source is
        // loaded.
        if (resumeWhenPrepared) {
            resumeWhenPrepared = false;
            resumeIfPrepared();
        }
    }

    /**
     * Also drops a deferred play request. PAUSED is sent only if the player was buffering (state
     * 2).
     */
    public final void pause() {
        resumeWhenPrepared = false;
        ExoPlayer player = this.player;
        if (player != null) {
            player.setPlayWhenReady(false);
            cancelRetry();
            if (player.getPlaybackState() == 2) {
                listener.invoke(EnumValue.PAUSED);
            }
        }
    }

    public final ExoPlayer ensurePlayer() {
        ExoPlayer player = this.player;
        if (player == null) {
            // The player handles audio focus itself.
            ExoPlayer created = new ExoPlayer.Builder(service)
                    .setLoadControl(new DefaultLoadControl())
                    .setAudioAttributes(AudioAttributes.DEFAULT, true)
                    .build();
            PlayerEventHandler eventHandler = playerEventHandler;
            created.addListener(eventHandler);
            this.player = created;
            PlayerMetricsReporter reporter = this.reporter;
            // The metrics reporter keeps the same player so release can detach its analytics
            // listener.
            reporter.player = created;
            created.addAnalyticsListener(reporter);
            VideoSurfaceLayout surface = this.surfaceLayout;
            // Without an attached surface it falls back to the host's SurfaceController view. If
            // that is null too, the player is built with no video output.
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
     * Detaches metrics and listeners before player.release(), then cancels retries, bumps the
     * generation, closes out probing and clears all item state. With no player, only the steps
     * after the player block run.
     */
    public final void release() {
        List empty = Collections.emptyList();
        View surface = this.surfaceLayout;
        if (surface != null) {
            surface.setKeepScreenOn(false);
        }
        ExoPlayer player = this.player;
        if (player != null) {
            PlayerMetricsReporter reporter = this.reporter;
            reporter.reportSessionEnd();
            ExoPlayer reportedPlayer = reporter.player;
            if (reportedPlayer != null) {
                reportedPlayer.removeAnalyticsListener(reporter);
            }
            PlayerSession session = reporter.playerSession;
            if (session != null) {
                ExoPlayer sessionPlayer = session.player;
                sessionPlayer.removeAnalyticsListener(session.listener);
            }
            reporter.playerSession = null;
            reporter.player = null;
            reporter.sessionId = null;
            PlayerEventHandler eventHandler = playerEventHandler;
            player.removeListener(eventHandler);
            player.release();
        }
        RetryScheduler scheduler = this.retryScheduler;
        ((Handler) scheduler.handler).removeCallbacks(scheduler.task);
        scheduler.attempts = 0L;
        cancelRetry();
        // Afterwards generation and preparedGeneration match and resumeWhenPrepared is false. With
        // player null, a later resumeIfPrepared therefore returns without deferring or playing.
        generation += 1L;
        preparedGeneration = generation;
        resumeWhenPrepared = false;
        // The probe is touched only if it already exists, so release never creates it.
        if (lazyValue.isInitialized()) {
            StreamProbe probe = (StreamProbe) lazyValue.getValue();
            HttpURLConnection connection = probe.connection;
            if (connection != null) {
                // The open connection is passed to a task on the probe's own executor rather than
                // handled on this thread.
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
        // The surface controller is told about the empty list only when it last had items.
        if (!lastItems.isEmpty()) {
            ((SurfaceController) host.surfaceController).setItems(empty);
        }
        items = empty;
        lastItems = empty;
    }

    /**
     * seeking is set even when there is no player. Negative positions clamp to 0, so seekTo(-300)
     * seeks to 0.
     */
    public final void seekTo(long positionMs) {
        seeking = true;
        ExoPlayer player = this.player;
        if (player != null) {
            if (positionMs < 0L) {
                positionMs = 0L;
            }
            // An index of -1 (nothing loaded) makes the seek a no-op.
            if (player.getCurrentMediaItemIndex() != -1) {
                player.seekTo(positionMs);
            }
        }
    }

    public final void setPlaybackSpeed(float speed) {
        ExoPlayer player = this.player;
        if (player != null) {
            player.setPlaybackSpeed(speed);
        }
    }

    /**
     * Plays the prepared item. If the generation has moved past the one prepare recorded, it sets
     * resumeWhenPrepared instead, and the end of the next prepare calls this again.
     */
    public final void resumeIfPrepared() {
        if (generation != preparedGeneration) {
            resumeWhenPrepared = true;
            return;
        }
        ExoPlayer player = this.player;
        if (player == null) {
            return;
        }
        if (needsReprepare) {
            needsReprepare = false;
            Log.i("EmpPlayer", "re-preparing the track where it stopped");
            player.prepare();
        }
        fallbackProbe.invoke();
        PlayerMetricsReporter reporter = this.reporter;
        // Startup timing begins at this play request, and only for video on a surface. It starts
        // only once: not after playback has started or while a start time is already set.
        if (isVideoReady() && !reporter.hasStartedPlayback && reporter.startupNanos == null) {
            reporter.startupNanos = (Long) reporter.clock.invoke();
        }
        player.setPlayWhenReady(true);
    }

    public static final class State {
        public final MutableStateFlow videoReady = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }
}
