/*
 * Turns playback events into player metrics. onEvent branches on the ordinal of an EnumValue,
 * updates shared session state (whether playing was reached, an open progression window, an open
 * buffering interval, the released flag) and sends counts and millisecond durations to a
 * PlaybackMetricsSink. Buffering starts and ends go through onBufferFlagChanged, which counts
 * underruns and times them into three PendingTimestamps. Each of these has an A side for a false
 * flag and a B side for a true one. flushUnderruns reports and drains those totals, so it must run
 * before reset, which zeroes them.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

public final class PlayerMetrics implements PlaybackListener {
    /**
     * Flag values that flushUnderruns walks, false before true. Each is passed both to
     * takeTimestamp and as the native mode byte.
     */
    public static final boolean[] BUFFER_PHASES = {false, true};

    public final ServiceProbe sourceSupplier;
    public final ServiceProbe flagSupplier;
    public final Function0 clock;
    public final PlaybackMetricsSink reporter;
    /**
     * Underrun counts after playing was reached: B when flagSupplier returned true, A when it
     * returned false.
     */
    public final PendingTimestamps underruns = new PendingTimestamps(0);
    /**
     * Underrun counts seen before playing was reached. These are counted but never timed.
     */
    public final PendingTimestamps preStartUnderruns = new PendingTimestamps(0);
    /**
     * Summed underrun milliseconds, put on the side given by bufferedWhenPaused as saved when the
     * interval opened.
     */
    public final PendingTimestamps underrunDurations =
            new PendingTimestamps(0);
    /**
     * Last non-empty string from sourceSupplier. reset keeps it, and only ordinals 3, 14 and 15
     * clear it.
     */
    public String sourceId;
    public boolean playingReached;
    public boolean endReported;
    public String lastSourceId;
    public boolean progressionActive;
    public Long progressionStart;
    /**
     * Clock reading taken when the buffering interval opened, or null when no interval is open.
     */
    public Long bufferStart;
    public boolean bufferedWhenPaused;
    public Long startupTotalStart;
    public Long startupPlayerStart;
    /**
     * Set by ordinal 4. While it is true, buffering starts are ignored. onEvent clears it on every
     * branch that reaches its last line.
     */
    public boolean released;

    public PlayerMetrics(ServiceProbe supplier,
                         ServiceProbe bufferSupplier,
                         Scope scope) {
        // Times come from NanoTimeSource, and elapsedMillis treats them as nanoseconds.
        NanoTimeSource loader = NanoTimeSource.INSTANCE;
        // A null scope throws NullPointerException here, before any field is set.
        scope.getClass();
        sourceSupplier = supplier;
        flagSupplier = bufferSupplier;
        clock = loader;
        reporter = new PlaybackMetricsSink(scope);
    }

    // Converts a nanosecond interval to milliseconds, never below zero.
    public static long elapsedMillis(long startNanos, long endNanos) {
        // Example: 1_000_000_000 to 3_500_000_000 gives 2500. Division truncates, so 1_999_999 ns
        // gives 1, and an end before the start gives 0.
        long diff = (endNanos - startNanos) / 1_000_000L;
        return diff < 0L ? 0L : diff;
    }

    public final void flushUnderruns() {
        long currentTime = ((Number) clock.invoke()).longValue();
        Long start = bufferStart;
        // A still-open interval is closed at the flush time, so its duration is included in what
        // is reported below.
        if (start != null) {
            long startTime = start;
            boolean underrun = bufferedWhenPaused;
            long durationMs = elapsedMillis(startTime, currentTime);
            if (underrun) {
                underrunDurations.timestampB += durationMs;
            } else {
                underrunDurations.timestampA += durationMs;
            }
            // Clearing bufferStart keeps a later end event from adding the same interval again.
            bufferStart = null;
        }
        // For each flag value, every total that takeTimestamp returns as non-null is reported in
        // turn. A native call resolves the metric name with the flag as the mode byte,
        // checkCallStatus can throw before anything is sent, and then counts go through
        // playSessionByKey and the duration through playWithSession.
        for (int i = 0; i < 2; i++) {
            boolean isBuffered = BUFFER_PHASES[i];
            Number value = preStartUnderruns.takeTimestamp(isBuffered);
            CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
            StringConverter2 stringConverter = StringConverter2.INSTANCE;
            if (value != null) {
                long count = value.longValue();
                String metricKey = CoreBindingsKt.metricName(
                        MetricKey.PLAYER_PRE_START_BUFFER_UNDERRUN_COUNT
                );
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                RustBuffer.ByValue result = UniffiLib.INSTANCE
                        .uniffi_music_and_more_core_fn_func_player_metric_with_mode(
                                stringConverter.lowerString(metricKey), (byte) (isBuffered ? 1 : 0), status
                        );
                CoreBindingsKt.checkCallStatus(errorHandler, status);
                reporter.playSessionByKey(count, stringConverter.liftString(result));
            }
            Number postCount = underruns.takeTimestamp(isBuffered);
            if (postCount != null) {
                long count = postCount.longValue();
                String metricKey = CoreBindingsKt.metricName(
                        MetricKey.PLAYER_BUFFER_UNDERRUN_COUNT
                );
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                RustBuffer.ByValue result = UniffiLib.INSTANCE
                        .uniffi_music_and_more_core_fn_func_player_metric_with_mode(
                                stringConverter.lowerString(metricKey), (byte) (isBuffered ? 1 : 0), status
                        );
                CoreBindingsKt.checkCallStatus(errorHandler, status);
                reporter.playSessionByKey(count, stringConverter.liftString(result));
            }
            Number durationCount = underrunDurations.takeTimestamp(isBuffered);
            if (durationCount != null) {
                long count = durationCount.longValue();
                String metricKey = CoreBindingsKt.metricName(
                        MetricKey.PLAYER_BUFFER_UNDERRUN_DURATION
                );
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                RustBuffer.ByValue result = UniffiLib.INSTANCE
                        .uniffi_music_and_more_core_fn_func_player_metric_with_mode(
                                stringConverter.lowerString(metricKey), (byte) (isBuffered ? 1 : 0), status
                        );
                CoreBindingsKt.checkCallStatus(errorHandler, status);
                reporter.playWithSession(count, stringConverter.liftString(result));
            }
        }
    }

    public final void onBufferFlagChanged(boolean isBuffering) {
        Function0 clockRef = clock;
        // An end closes the open interval the same way flushUnderruns does. With no interval open,
        // it does nothing.
        if (!isBuffering) {
            long currentTime = ((Number) clockRef.invoke()).longValue();
            Long start = bufferStart;
            if (start == null) return;
            long startTime = start;
            boolean underrun = bufferedWhenPaused;
            PendingTimestamps targetDuration = underrunDurations;
            long durationMs = elapsedMillis(startTime, currentTime);
            if (underrun) {
                targetDuration.timestampB += durationMs;
            } else {
                targetDuration.timestampA += durationMs;
            }
            bufferStart = null;
            return;
        }
        // A start is neither counted nor timed once ordinal 4 has marked the player released, or
        // while a progression window is open.
        if (released) return;
        if (progressionActive) return;
        boolean value = (Boolean) flagSupplier.invoke();
        // Only underruns after playing was reached are timed. A second start before an end
        // replaces bufferStart, so only the newer interval is added.
        if (playingReached) {
            PendingTimestamps targetUnderruns = underruns;
            if (value) {
                targetUnderruns.timestampB += 1L;
            } else {
                targetUnderruns.timestampA += 1L;
            }
            bufferStart = (Long) clockRef.invoke();
            // Saved so that the end event adds the duration to the same side the count went to.
            bufferedWhenPaused = value;
        } else {
            PendingTimestamps targetPreUnderruns = preStartUnderruns;
            if (value) {
                targetPreUnderruns.timestampB += 1L;
            } else {
                targetPreUnderruns.timestampA += 1L;
            }
        }
    }

    /**
     * Clears per-session state but keeps sourceId, both startup start times and
     * bufferedWhenPaused. Ordinals 3, 13, 14 and 15 clear the startup times themselves after
     * calling this.
     */
    public final void reset() {
        playingReached = false;
        endReported = false;
        lastSourceId = null;
        progressionActive = false;
        progressionStart = null;
        underruns.timestampA = 0L;
        underruns.timestampB = 0L;
        preStartUnderruns.timestampA = 0L;
        preStartUnderruns.timestampB = 0L;
        underrunDurations.timestampA = 0L;
        underrunDurations.timestampB = 0L;
        bufferStart = null;
        released = false;
    }

    @Override
    public final void onEvent(EnumValue event) {
        // A null or empty source leaves sourceId as it was.
        String maybeSource = (String) sourceSupplier.invoke();
        String source;
        if (maybeSource != null) {
            source = maybeSource;
            if (source.length() == 0) source = null;
            if (source != null) {
                sourceId = source;
            }
        }
        int ordinal = event.ordinal();
        PlaybackMetricsSink targetReporter = reporter;
        Function0 timeLoader = clock;

        // The progression window is saved and restored around reset, so a window opened by ordinal
        // 13 survives this event.
        if (ordinal == 0) {
            boolean progressionFlag = progressionActive;
            Long progressionStartTime = progressionStart;
            reset();
            progressionActive = progressionFlag;
            progressionStart = progressionStartTime;
        } else if (ordinal == 1) {
            // Runs once per session: later ordinal 1 events do nothing until reset clears
            // playingReached.
            if (!playingReached) {
                playingReached = true;
                endReported = true;
                lastSourceId = sourceId;
                targetReporter.playSessionByKey(
                        1L,
                        CoreBindingsKt.metricName(MetricKey.PLAYER_REACHED_PLAYING)
                );
                // One clock reading serves all three latencies, so they share the same end time.
                long now = ((Number) timeLoader.invoke()).longValue();
                Number startCount = startupTotalStart;
                if (startCount != null) {
                    long startTime = startCount.longValue();
                    String metricKey = CoreBindingsKt.metricName(MetricKey.PLAYER_STARTUP_TOTAL);
                    targetReporter.playWithSession(elapsedMillis(startTime, now), metricKey);
                }
                Number startupPlayerTime = startupPlayerStart;
                if (startupPlayerTime != null) {
                    long startTime = startupPlayerTime.longValue();
                    String metricKey = CoreBindingsKt.metricName(MetricKey.PLAYER_STARTUP_PLAYER);
                    targetReporter.playWithSession(elapsedMillis(startTime, now), metricKey);
                }
                // Cleared after reporting so that a later session cannot report these startups
                // again.
                startupTotalStart = null;
                startupPlayerStart = null;
                // A window opened by ordinal 13 ends here, and its latency is measured from
                // progressionStart.
                if (progressionActive) {
                    Number progressionTime = progressionStart;
                    if (progressionTime != null) {
                        long startTime = progressionTime.longValue();
                        String metricKey = CoreBindingsKt.metricName(MetricKey.PLAYER_PROGRESSION_LATENCY);
                        targetReporter.playWithSession(elapsedMillis(startTime, now), metricKey);
                    }
                    progressionStart = null;
                    progressionActive = false;
                }
            }
        } else if (ordinal == 2) {
            if (progressionActive) {
                progressionActive = false;
                progressionStart = null;
            }
        } else if (ordinal == 3 || ordinal == 14 || ordinal == 15) {
            // The open progression is dropped with no latency metric. flushUnderruns must run
            // before reset, because reset zeroes the totals that flushUnderruns reports.
            progressionActive = false;
            progressionStart = null;
            flushUnderruns();
            reset();
            startupTotalStart = null;
            startupPlayerStart = null;
            sourceId = null;
        } else if (ordinal == 4) {
            // Returns before the last line, so released stays true until onEvent next reaches that
            // line.
            released = true;
            return;
        } else if (ordinal == 5 || ordinal == 6 || ordinal == 12) {
            // these events record no metric
        } else if (ordinal == 7) {
            onBufferFlagChanged(true);
        } else if (ordinal == 8) {
            onBufferFlagChanged(false);
        } else if (ordinal == 9) {
            // The error key depends on state. During a progression window it is the progression
            // error; otherwise, after playing was reached it is the fatal error, and before that
            // the prepare error.
            String metricKey = progressionActive
                    ? CoreBindingsKt.metricName(MetricKey.PLAYER_PROGRESSION_FATAL_ERROR)
                    : (playingReached
                    ? CoreBindingsKt.metricName(MetricKey.PLAYER_FATAL_ERROR)
                    : CoreBindingsKt.metricName(MetricKey.PLAYER_PREPARE_ERROR));
            targetReporter.playSessionByKey(1L, metricKey);
        } else if (ordinal == 10) {
            progressionActive = false;
            progressionStart = null;
        } else if (ordinal == 11) {
            // Returns early and leaves released unchanged.
            return;
        } else if (ordinal == 13) {
            // now is read before flush and reset. The window is opened after reset, because reset
            // clears progressionActive and progressionStart.
            long now = ((Number) timeLoader.invoke()).longValue();
            if (endReported) {
                // lastSourceId is the source captured when playing was reached, not the current
                // sourceId.
                targetReporter.playSessionWithTitle(
                        1L,
                        CoreBindingsKt.metricName(MetricKey.PLAYER_REACHED_END),
                        lastSourceId
                );
                endReported = false;
            }
            flushUnderruns();
            reset();
            startupTotalStart = null;
            startupPlayerStart = null;
            progressionActive = true;
            progressionStart = now;
        } else {
            // Unmatched ordinals also return before released is cleared.
            Assert.noWhenBranchMatched();
            return;
        }
        // Since ordinal 7 checks released before this line, a 7 that comes right after a 4 is
        // still ignored, but starts count again after that.
        released = false;
    }
}
