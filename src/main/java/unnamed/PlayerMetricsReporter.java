/*
 * Turns ExoPlayer analytics callbacks and playback events into metrics sent to a
 * PlaybackMetricsSink. Latencies come from nanosecond start times kept in nullable fields and
 * consumed once. DRM license time runs from session acquisition to keys loaded, and startup time
 * from startupNanos to the first rendered frame. Errors are tallied per EngineError, rendered
 * frames are summed and bitrate switches are tracked by a ProgressTracker. All of these are
 * reported together by reportSessionEnd, which events with ordinals 9, 14 and 15 trigger and the
 * sessionEnded flag limits to once per session.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import android.util.Log;

import androidx.media3.common.Format;
import androidx.media3.common.ParserException;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.PlaybackStats;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.io.IOException;

/**
 * Reports player events as core metrics.
 */
public final class PlayerMetricsReporter implements AnalyticsListener, PlaybackListener {

    public final PlaybackMetricsSink reporter;

    /**
     * Source of the PlaybackStats read at session end; reportSessionEnd does nothing while this is
     * null.
     */
    public PlayerSession playerSession;

    /**
     * Passed along with each session metric.
     */
    public String contentId;

    /**
     * Start time of the pending DRM license request; null when none is pending.
     */
    public Long drmStartNanos;

    /**
     * Start time of the startup measurement; null once reported.
     */
    public Long startupNanos;

    public boolean hasStartedPlayback;

    public String sessionId;

    /**
     * Cumulative rendered frames
     */
    public long renderedFrames;

    /**
     * Tracks video bitrate changes
     */
    public final ProgressTracker bitrateTracker;

    /**
     * Error counts, indexed by {@link EngineError} ordinal
     */
    public final int[] errorCounts;

    public final Function1 sampleBuffer;

    /**
     * Nanosecond time source
     */
    public final Function0 clock;

    public ExoPlayer player;

    /**
     * Whether the current session has already been reported.
     */
    public boolean sessionEnded;

    /**
     * sessionEnded starts true, so reportSessionEnd reports nothing until the flag is cleared. The
     * bitrate tracker shares the same nanosecond clock.
     */
    public PlayerMetricsReporter(PlaybackMetricsSink reporter) {
        NanoTimeSource clock = NanoTimeSource.INSTANCE;
        ActionLambda sampleBuffer = new ActionLambda(17);
        reporter.getClass();
        this.reporter = reporter;
        this.clock = clock;
        this.sampleBuffer = sampleBuffer;
        this.sessionEnded = true;
        this.errorCounts = new int[EngineError.values().length];
        this.bitrateTracker = new ProgressTracker(this.clock);
    }

    @Override
    public void onDrmKeysLoaded(AnalyticsListener.EventTime state) {
        // Reports only when a start time is pending, and clears it first, so a repeated
        // keys-loaded event sends nothing.
        Long startedAt = drmStartNanos;
        if (startedAt == null) return;
        drmStartNanos = null;
        String key = CoreBindingsKt.metricName(MetricKey.PLAYER_DRM_LICENSE_LATENCY);
        long now = ((Number) clock.invoke()).longValue();
        // Converts nanoseconds to milliseconds: a start of 1,000,000,000 and a now of
        // 1,250,000,000 give 250. A negative difference is sent as 0.
        long elapsedMs = (now - startedAt) / 1000000L;
        reporter.playWithSession(
                elapsedMs >= 0 ? elapsedMs : 0L,
                key);
    }

    @Override
    public void onAudioCodecError(AnalyticsListener.EventTime state, Exception exception) {
        EngineError error;
        if (exception instanceof MediaCodecRenderer.DecoderInitializationException) {
            error = EngineError.DECODE_INIT_AUDIO;
        } else {
            error = EngineError.CODEC_RUNTIME_AUDIO;
        }
        recordEngineError(error);
    }

    @Override
    public void onEvent(EnumValue event) {
        // Only event ordinals 9, 14 and 15 end the session; every other event is ignored.
        switch (event.ordinal()) {
            case 9:
            case 14:
            case 15:
                reportSessionEnd();
                break;
        }
    }

    /**
     * Increments the per-engine error count and logs a warning.
     */
    public void recordEngineError(EngineError engine) {
        Log.w("EmpPlayer.Metrics", "engine error " + engine.code);
        // Indexed by ordinal, matching the array sized to EngineError.values() in the constructor.
        errorCounts[engine.ordinal()]++;
    }

    public void reportLongMetric(long value, String key, String id) {
        // Zero and negative values are dropped, so empty counters send nothing. The
        // dispatchPlayback calls in reportSessionEnd bypass this filter.
        if (value <= 0) return;
        reporter.playSessionWithTitle(value, key, id);
    }

    @Override
    public void onRenderedFirstFrame(AnalyticsListener.EventTime state, Object obj, long renderTimeMs) {
        obj.getClass();
        Long startedAt = startupNanos;
        if (startedAt == null) return;
        // Cleared before reporting, so only the first rendered frame after startupNanos is set
        // produces a startup metric.
        startupNanos = null;
        hasStartedPlayback = true;
        String key = CoreBindingsKt.metricName(MetricKey.PLAYER_STARTUP_VIDEO);
        long now = ((Number) clock.invoke()).longValue();
        long elapsedMs = (now - startedAt) / 1000000L;
        reporter.playWithSession(
                elapsedMs >= 0 ? elapsedMs : 0L,
                key);
    }

    @Override
    public void onDrmSessionAcquired(AnalyticsListener.EventTime state, int sessionState) {
        // Overwrites any pending start, so latency is measured from the latest acquisition.
        drmStartNanos = (Long) clock.invoke();
    }

    @Override
    public void onVideoFrameProcessingOffset(AnalyticsListener.EventTime state, long totalProcessingOffsetUs, int dropped) {
        // Sums the frame count of each processing-offset report; zero or negative counts add
        // nothing.
        if (dropped > 0) renderedFrames += dropped;
    }

    @Override
    public void onLoadError(AnalyticsListener.EventTime state, LoadEventInfo info, MediaLoadData data, IOException exception, boolean wasCanceled) {
        exception.getClass();
        EngineError error;
        // InvalidResponseCodeException is a subclass of HttpDataSourceException, so it must be
        // tested first or every status error would count as a network error. Status 404 maps to
        // client error, 503 to server error, and 304 to other.
        if (exception instanceof HttpDataSource.InvalidResponseCodeException) {
            int statusCode = ((HttpDataSource.InvalidResponseCodeException) exception).responseCode;
            if (statusCode >= 400 && statusCode < 500) {
                error = EngineError.LOAD_CLIENT_ERROR;
            } else if (statusCode >= 500 && statusCode < 600) {
                error = EngineError.LOAD_SERVER_ERROR;
            } else {
                error = EngineError.LOAD_OTHER;
            }
        } else if (exception instanceof HttpDataSource.HttpDataSourceException) {
            error = EngineError.LOAD_NETWORK;
        } else if (exception instanceof ParserException) {
            error = EngineError.LOAD_PARSE;
        } else {
            error = EngineError.LOAD_OTHER;
        }
        recordEngineError(error);
    }

    @Override
    public void onDownstreamFormatChanged(AnalyticsListener.EventTime state, MediaLoadData data) {
        Format format = data.trackFormat;
        if (format == null) return;
        int quality = format.bitrate;
        // -1 is media3's Format.NO_VALUE, meaning the bitrate is unknown, so such formats are not
        // tracked.
        if (quality == -1) return;
        bitrateTracker.onSegmentChanged(quality);
    }

    public void reportBitrateMetrics() {
        ProgressTracker tracker = bitrateTracker;
        int upSwitches = tracker.forwardSwitches;
        int downSwitches = tracker.backwardSwitches;
        int upDelta = tracker.forwardDistance;
        int downDelta = tracker.backwardDistance;
        // Counters are reset before reporting, so each call covers only the switches since the
        // previous call, and nothing is sent when none occurred. Example: 2 up-switches over 3
        // rungs with none down send the two up metrics; the down metrics are 0 and are filtered
        // out.
        tracker.forwardSwitches = 0;
        tracker.backwardSwitches = 0;
        tracker.forwardDistance = 0;
        tracker.backwardDistance = 0;
        tracker.previousIndex = null;
        if (upSwitches == 0 && downSwitches == 0) return;
        String id = contentId;
        reportLongMetric(upSwitches, CoreBindingsKt.metricName(MetricKey.PLAYER_BITRATE_UP_COUNT), id);
        reportLongMetric(upDelta, CoreBindingsKt.metricName(MetricKey.PLAYER_BITRATE_UP_RUNGS), id);
        reportLongMetric(downSwitches, CoreBindingsKt.metricName(MetricKey.PLAYER_BITRATE_DOWN_COUNT), id);
        reportLongMetric(downDelta, CoreBindingsKt.metricName(MetricKey.PLAYER_BITRATE_DOWN_RUNGS), id);
    }

    @Override
    public void onVideoCodecError(AnalyticsListener.EventTime state, Exception exception) {
        recordEngineError(exception instanceof MediaCodecRenderer.DecoderInitializationException ? EngineError.DECODE_INIT_VIDEO : EngineError.CODEC_RUNTIME_VIDEO);
    }

    @Override
    public void onDrmSessionManagerError(AnalyticsListener.EventTime state, Exception exception) {
        // Clears the pending start so a later keys-loaded event does not report latency for the
        // failed request. The error itself counts as 1.
        drmStartNanos = null;
        reporter.playSessionByKey(
                1L,
                CoreBindingsKt.metricName(MetricKey.PLAYER_DRM_LICENSE_ERROR));
    }

    @Override
    public void onDroppedVideoFrames(AnalyticsListener.EventTime state, int dropped, long elapsedMs) {
        // Dropped frames are sent per event rather than accumulated for the session.
        if (dropped > 0)
            reporter.playSessionByKey(
                    (long) dropped,
                    CoreBindingsKt.metricName(MetricKey.PLAYER_DROPPED_FRAME));
    }

    public void reportSessionEnd() {
        // Runs at most once per session: the flag is set before any metric is sent.
        if (sessionEnded) return;
        PlayerSession session = playerSession;
        if (session == null) return;
        PlaybackStats stats = session.statsCollector.getPlaybackStats();
        sessionEnded = true;
        reportBitrateMetrics();
        String id = contentId;
        // Playback time is the duration spent in player state 3, STATE_READY. With no stats, each
        // stats-based value falls back to 0.
        reporter.dispatchPlayback(
                stats != null ? stats.getPlaybackStateDurationMs(3) : 0L,
                CoreBindingsKt.metricName(MetricKey.PLAYER_PLAYBACK_TIME),
                id);
        reportLongMetric(
                stats != null ? stats.nonFatalErrorCount : 0,
                CoreBindingsKt.metricName(MetricKey.PLAYER_NON_FATAL_COUNT),
                id);
        reportLongMetric(
                renderedFrames,
                CoreBindingsKt.metricName(MetricKey.PLAYER_RENDERED_FRAME),
                id);
        // For each engine error, the metric name comes from the core library through its Rust
        // binding. The call status is checked before the returned buffer is lifted to a string,
        // and zero counts are dropped by reportLongMetric.
        for (EngineError engine : EngineError.values()) {
            engine.getClass();
            String code = engine.code;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib lib = UniffiLib.INSTANCE;
            StringConverter2 converter = StringConverter2.INSTANCE;
            RustBuffer.ByValue key = lib.uniffi_music_and_more_core_fn_func_player_engine_error_metric_name(
                    converter.lowerString(code),
                    status);
            CoreBindingsKt.checkCallStatus(
                    CallErrorHandler.INSTANCE,
                    status);
            reportLongMetric(errorCounts[engine.ordinal()], converter.liftString(key), id);
        }
        ProgressTracker tracker = bitrateTracker;
        tracker.accumulateTime();
        // Tier durations are sent only if the tracker recorded a change, after accumulateTime
        // updates them.
        if (tracker.hasChanged) {
            reporter.dispatchPlayback(
                    tracker.lastSegmentMs, CoreBindingsKt.metricName(MetricKey.PLAYER_VIDEO_TIER_TOP), id);
            reporter.dispatchPlayback(
                    tracker.middleSegmentMs, CoreBindingsKt.metricName(MetricKey.PLAYER_VIDEO_TIER_MIDDLE), id);
            reporter.dispatchPlayback(
                    tracker.firstSegmentMs, CoreBindingsKt.metricName(MetricKey.PLAYER_VIDEO_TIER_LOWEST), id);
        }
        reportLongMetric(
                stats != null ? stats.abandonedBeforeReadyCount : 0,
                CoreBindingsKt.metricName(MetricKey.PLAYER_ABANDONED_BEFORE_READY),
                id);
    }
}
