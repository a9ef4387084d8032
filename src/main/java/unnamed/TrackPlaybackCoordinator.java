/*
 * Receives each player EnumValue event and passes it on, in order, to PlayerMetrics, the
 * PlayerMetricsReporter, the TSB recorder in pendingRequest, the UPF telemetry core, and the
 * visual UPL tasks queued through the sink's dispatcher. The recorder's pending text and skip
 * direction are shared state: setSkipDirection and the ending event fill them, and the next
 * ordinal-0 event sends and clears them. onDirective sets visualKey and skipNextItem, and the next
 * ordinal-0 event consumes both. A directive must therefore arrive before its item's event to bind
 * that item to its key.
 */
package unnamed;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.TelemetryHandle;
import com.amazon.audiohome.core.RecordWithEnumConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.StringConverter2;
import com.amazon.audiohome.core.TelemetryHandle2;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class TrackPlaybackCoordinator implements PlaybackListener {
    public final MediaPlayerController player;
    public final PlayerMetrics dispatcher;
    public final PlayerMetricsReporter listener;
    public final TimeSequenceRecorder pendingRequest;
    public final UpfTelemetry telemetry;
    public final CallbackSink sink;
    /**
     * True from PREPARED until the next STARTED, PAUSED or STOPPED, so the STARTED that clears it
     * is the item's first start.
     */
    public boolean awaitingStart;
    /**
     * Set by onDirective and consumed by the next ordinal-0 event, which then skips its
     * ReporterTask(18).
     */
    public boolean skipNextItem;
    /**
     * The key of the visual UPL a Play starts for its first item (its directive id, else its
     * playback session id, else empty for the item's own id), until that item is prepared.
     */
    public String visualKey;
    /**
     * Set when a PAUSED event was held back during an Alexa turn.
     */
    public boolean pausedSeen;

    public TrackPlaybackCoordinator(MediaPlayerController player, PlayerMetrics dispatcher, PlayerMetricsReporter listener, TimeSequenceRecorder pendingRequest, UpfTelemetry telemetry, CallbackSink sink) {
        this.player = player;
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.pendingRequest = pendingRequest;
        this.telemetry = telemetry;
        this.sink = sink;
    }

    /**
     * Records the current text from textSource ("" when null) with NEXT or PREVIOUS. The next
     * ordinal-0 event sends both as a skip change and clears them; a later call or the ending
     * event overwrites them first.
     */
    public final void setSkipDirection(boolean forward) {
        TimeSequenceRecorder state = this.pendingRequest;
        ServiceProbe provider = (ServiceProbe) state.textSource;
        String value = (String) provider.invoke();
        if (value == null) {
            value = "";
        }
        state.pendingText = value;
        state.pendingDirection = forward ? SkipDirection.NEXT : SkipDirection.PREVIOUS;
    }

    /**
     * A Play directive from the media session (PlaybackController's event recorder): its ids go to
     * the core's TSB handle, whose segments are sent.
     */
    public final void onDirective(String sessionId, String segmentId, String directiveId) {
        TimeSequenceRecorder state = this.pendingRequest;
        state.dispatch(state.telemetryHandle.onDirective(sessionId, segmentId, directiveId));
        // The Play's visual UPL starts with the item it prepares next; what an earlier one left
        // pending is dropped now, and that item's own drop is skipped (ReporterTask 18).
        sink.dispatcher.invoke(new ReporterTask(18, sink));
        // An empty directive id falls back to the session id, so directive "" with session "s1"
        // gives key "s1". If both are empty the key is empty, and the item's own id is used later.
        this.visualKey = !directiveId.isEmpty() ? directiveId : sessionId;
        this.skipNextItem = true;
    }

    @Override
    public final void onEvent(EnumValue state) {
        CallbackSink sink = this.sink;
        Function1 notifier = sink.dispatcher;
        // Computed before awaitingStart changes: PREPARED then STARTED gives true, and a second
        // STARTED gives false.
        boolean wasAwaitingStart = this.awaitingStart && state == EnumValue.STARTED;
        if (state == EnumValue.STARTED || state == EnumValue.PAUSED || state == EnumValue.STOPPED) {
            this.awaitingStart = false;
        } else if (state == EnumValue.PREPARED) {
            // A new item is prepared: its first start is awaited.
            this.awaitingStart = true;
        }
        this.dispatcher.onEvent(state);
        this.listener.onEvent(state);
        // Read after both listeners have seen the event; the buffering states carry this value.
        boolean isPlaying = this.player.isPlayingNow() || this.player.isPlaying();
        TimeSequenceRecorder state2 = this.pendingRequest;
        TelemetryHandle recorder = (TelemetryHandle) state2.telemetryHandle;
        ServiceProbe textSource = (ServiceProbe) state2.textSource;
        PlayerState progress;
        switch (state.ordinal()) {
            case 0: {
                // A pending skip is sent only when both text and direction are set, and both are
                // cleared together.
                String text = (String) state2.pendingText;
                if (text != null) {
                    SkipDirection direction = (SkipDirection) state2.pendingDirection;
                    if (direction != null) {
                        state2.pendingText = null;
                        state2.pendingDirection = null;
                        state2.dispatch(recorder.onChange(new PlaybackError(direction), text));
                    }
                }
                progress = Loading.INSTANCE;
                // A Play's first item starts its visual UPL (ActionRunner's default): the upload
                // waits for Now Playing to draw the item.
                String key = this.visualKey;
                // visualKey is used once. It is cleared even when textSource gives null, and in
                // that case no runner is queued.
                if (key != null) {
                    this.visualKey = null;
                    String item = (String) textSource.invoke();
                    if (item != null) {
                        // An empty key means the item's id serves as both key and item.
                        notifier.invoke((Runnable) new ActionRunner(sink, key.isEmpty() ? item : key, item, 23)::invoke);
                    }
                }
                break;
            }
            case 1:
                // Carries wasAwaitingStart, which is true only for a STARTED that followed
                // PREPARED.
                progress = new Prepared(wasAwaitingStart);
                break;
            case 2:
                progress = Idle.INSTANCE;
                break;
            case 3:
                progress = Stopped.INSTANCE;
                break;
            case 7:
                progress = new BufferingState(true, isPlaying);
                break;
            case 8:
                progress = new BufferingState(false, isPlaying);
                break;
            case 9: {
                Pair metadata = (Pair) ((ServiceProbe) state2.metadataSource).invoke();
                String primary = (String) metadata.getFirst();
                String secondary = (String) metadata.getSecond();
                progress = new Metadata(primary, secondary);
                break;
            }
            // Leaves a pending AUTO_ADVANCE with the current text. The next ordinal-0 event sends
            // it unless setSkipDirection, ordinal 14 or another ending replaces or clears it
            // first.
            case 13: {
                String text = (String) textSource.invoke();
                state2.pendingText = text == null ? "" : text;
                state2.pendingDirection = SkipDirection.AUTO_ADVANCE;
                progress = Ended.INSTANCE;
                break;
            }
            // Drops any pending skip and sends no state change.
            case 14:
                state2.pendingText = null;
                state2.pendingDirection = null;
                progress = null;
                break;
            case 15:
                progress = Released.INSTANCE;
                break;
            default:
                progress = null;
                break;
        }
        // Each state change goes out with the current text, or "" when textSource has none.
        if (progress != null) {
            String text = (String) textSource.invoke();
            state2.dispatch(recorder.onChange(progress, text != null ? text : ""));
        }
        UpfTelemetry secondaryCache = this.telemetry;
        TelemetryHandle2 telemetryHandle = (TelemetryHandle2) secondaryCache.fourth;
        AtomicLong callCounter = telemetryHandle.refCount;
        Cleaner2 cleanable = telemetryHandle.cleaner;
        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
        EnumStringPair report;
        switch (state.ordinal()) {
            case 0: {
                long count;
                // Takes a reference on the native handle: a count of 0 means it was already
                // destroyed, and Long.MAX_VALUE would overflow. compareAndSet retries until the
                // increment lands without a racing change. If Assert.fail returns, the return
                // skips the rest of onEvent, including the ReporterTask below.
                do {
                    count = callCounter.get();
                    if (count == 0L) {
                        Assert.fail(TelemetryHandle2.class.getSimpleName()
                                .concat(" object has already been destroyed"));
                        return;
                    }
                    if (count == Long.MAX_VALUE) {
                        Assert.fail(TelemetryHandle2.class.getSimpleName().concat(" call counter would overflow"));
                        return;
                    }
                } while (!callCounter.compareAndSet(count, count + 1L));
                try {
                    long pointer = telemetryHandle.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetryupf_on_new_item(pointer, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    // Drops the reference; whichever caller brings the count to 0 runs the
                    // cleaner, if one is set.
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                report = null;
                break;
            }
            case 1: {
                long count;
                do {
                    count = callCounter.get();
                    if (count == 0L) {
                        Assert.fail(TelemetryHandle2.class.getSimpleName()
                                .concat(" object has already been destroyed"));
                        return;
                    }
                    if (count == Long.MAX_VALUE) {
                        Assert.fail(TelemetryHandle2.class.getSimpleName().concat(" call counter would overflow"));
                        return;
                    }
                } while (!callCounter.compareAndSet(count, count + 1L));
                RustBuffer.ByValue value;
                try {
                    long pointer = telemetryHandle.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // wasAwaitingStart is passed as a byte, 1 or 0.
                    value = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_telemetryupf_on_started(pointer,
                            (byte) (wasAwaitingStart ? 1 : 0), status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                report = (EnumStringPair) RecordWithEnumConverter.INSTANCE.lift(value);
                break;
            }
            case 9: {
                // The two metadata strings come from the telemetry's own source rather than the
                // recorder's, and are lowered to native strings for the call.
                Pair metadata = (Pair) ((ServiceProbe) secondaryCache.second).invoke();
                String primary = (String) metadata.getFirst();
                String secondary = (String) metadata.getSecond();
                long count;
                do {
                    count = callCounter.get();
                    if (count == 0L) {
                        Assert.fail(TelemetryHandle2.class.getSimpleName()
                                .concat(" object has already been destroyed"));
                        return;
                    }
                    if (count == Long.MAX_VALUE) {
                        Assert.fail(TelemetryHandle2.class.getSimpleName().concat(" call counter would overflow"));
                        return;
                    }
                } while (!callCounter.compareAndSet(count, count + 1L));
                RustBuffer.ByValue value;
                try {
                    long pointer = telemetryHandle.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    StringConverter2 stringConverter = StringConverter2.INSTANCE;
                    value = lib.uniffi_music_and_more_core_fn_method_telemetryupf_on_error(pointer,
                            stringConverter.lower(primary), stringConverter.lower(secondary), status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                report = (EnumStringPair) RecordWithEnumConverter.INSTANCE.lift(value);
                break;
            }
            default:
                report = null;
                break;
        }
        if (report != null) {
            try {
                MultiTypeHolder cache = (MultiTypeHolder) secondaryCache.first;
                // A FATAL report asks for the overlay. Any exception from submitting goes to the
                // telemetry's error function instead of leaving onEvent.
                boolean showOverlay = report.kind == PairKind.FATAL;
                cache.submitAssociation(report.first, report.second, showOverlay);
            } catch (Exception err) {
                ((Function1) secondaryCache.third).invoke(err);
            }
        }
        // ReporterTask(18) is queued for ordinals 0, 3 and 15. Ordinal 0 falls through to it
        // unless skipNextItem is set; in that case the flag is cleared and the method returns.
        switch (state.ordinal()) {
            case 0:
                if (this.skipNextItem) {
                    this.skipNextItem = false;
                    return;
                }
            case 3:
            case 15:
                notifier.invoke(new ReporterTask(18, sink));
        }
    }
}
