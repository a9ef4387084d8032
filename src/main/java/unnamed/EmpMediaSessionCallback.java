/*
 * Receives media session transport commands and forwards them to the playback controller that
 * playerProvider returns on each call, together with caller info from callerProvider.
 * Play-from-URI and presenter-state updates first pass a caller check through
 * backgroundDispatcher; the other commands apply directly. Several decisions are delegated to the
 * core library through generated bindings: whether playback is at the track end, the loop mode,
 * whether a seek saves the last track, and parsing the play request. Each of these calls checks
 * its status before the result is used. Shuffle and repeat changes republish the session state
 * when the queue update completes.
 */
package unnamed;

import androidx.media.MediaSessionManager.RemoteUserInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import androidx.media.MediaSessionManager;
import androidx.media3.exoplayer.ExoPlayer;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.EmpPublisher;
import com.amazon.audiohome.core.LoopModeConverter;
import com.amazon.audiohome.core.OptionalFiveStringConverter;
import com.amazon.audiohome.core.OptionalLongIdConverter;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.StringConverter3;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;
import com.amazon.audiohome.core.VariantListConverter;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

// Media session callback that forwards transport commands to the EMP player.
public final class EmpMediaSessionCallback extends MediaSessionCompat.Callback {
    /**
     * Invoked at the start of every command rather than cached, so each command uses whatever
     * controller it returns at that moment.
     */
    public final ServiceProbe playerProvider;
    /**
     * Returns the RemoteUserInfo of the current caller, which is used for the caller check and for
     * the own-app test in onPlay.
     */
    public final TaskDispatcher callerProvider;
    /**
     * Compared with the caller's package name in onPlay to tell this app's own play requests apart
     * from others.
     */
    public final String ownPackageName;

    public EmpMediaSessionCallback(ServiceProbe playerProvider, TaskDispatcher callerProvider, String ownPackageName) {
        this.playerProvider = playerProvider;
        this.callerProvider = callerProvider;
        this.ownPackageName = ownPackageName;
    }

    @Override
    public final void onCustomAction(String command, Bundle extras) {
        // speed stays null unless the command is setPlaybackSpeed and extras carries a "speed"
        // key; a null speed only produces a warning below.
        Double speed = null;
        if (command.equals("setPlaybackSpeed")
                && extras != null
                && extras.containsKey("speed")) {
            speed = extras.getDouble("speed");
        }
        // A null extras, or a presenter name other than the expected one, gives false.
        boolean forAudioHome = Intrinsics.areEqual(extras != null ? extras.getString("com.amazon.alexa.metadata.PRESENTER_NAME") : null,
                "AUDIO_HOME");
        Boolean foreground = null;
        // extras cannot be null here, because forAudioHome is only true when extras was read. A
        // missing foreground key reads as false.
        if (command.equals("com.amazon.alexa.metadata.UPDATE_METADATA") && forAudioHome) {
            foreground = extras.getBoolean("com.amazon.alexa.metadata.PRESENTER_STATE_FOREGROUND", false);
        }

        PlaybackController player = (PlaybackController) playerProvider.invoke();
        RemoteUserInfo caller = (RemoteUserInfo) callerProvider.invoke();
        if (command.equals("setPlaybackSpeed")) {
            if (speed != null) {
                player.setPlaybackSpeed(speed);
            } else {
                Log.w("AudioHomeEmp", "setPlaybackSpeed without speed");
            }
        } else if (command.equals("com.amazon.alexa.metadata.UPDATE_METADATA") && foreground != null) {
            // The foreground flag reaches player.metrics only when the caller check passes;
            // otherwise the refusal is logged with the caller's package and uid.
            if (((Boolean) player.backgroundDispatcher.invoke(caller)).booleanValue()) {
                player.metrics.invoke(foreground);
            } else {
                Log.w("AudioHomeEmp", "presenter state refused: " + caller.getPackageName() + " (uid " + caller.getUid() + ") is not EMP, the system or AudioHome");
            }
        }
    }

    @Override
    public final void onPause() {
        PlaybackController player = (PlaybackController) playerProvider.invoke();
        Log.i("AudioHomeEmp", "onPause");
        // Telemetry is recorded before the pause takes effect.
        player.telemetry.invoke(TransportAction.PAUSE);
        player.config.pause();
        PlaybackController2 sessionCache = player.sessionCache;
        sessionCache.getClass();
        // The gate is updated with a function built with true; onStop does the same, and onPlay
        // passes false.
        sessionCache.setAlexaActive(false, new EmpDialogGateFunction(sessionCache, true, 0));
    }

    @Override
    public final void onPlay() {
        PlaybackController player = (PlaybackController) playerProvider.invoke();
        Log.i("AudioHomeEmp", "onPlay");
        player.telemetry.invoke(TransportAction.PLAY);
        MediaPlayerController config = player.config;
        // With no loaded item, play restores the last track through the queue repository's restore
        // in a coroutine on the saver's scope, and skips the rest of this method.
        if (config.mediaItem == null) {
            CoroutineLauncher.launchCoroutine(
                    player.cache.scope,
                    null,
                    new SuspendAction(
                            player.cache,
                            new ActionLambda(1, player.player, TrackQueueRepository.class, "restore", "restore(Lcom/amazon/audiohome/core/Track;)V", 0, 19),
                            null,
                            20),
                    3);
            return;
        }
        PlaybackController2 sessionCache = player.sessionCache;
        sessionCache.getClass();
        sessionCache.setAlexaActive(false, new EmpDialogGateFunction(sessionCache, false, 0));
        ExoPlayer engine = config.player;
        long positionMs;
        // The position falls back to 0 when there is no engine or it reports a negative position.
        if (engine == null || (positionMs = engine.getCurrentPosition()) < 0L) {
            positionMs = 0L;
        }
        Long storedDurationMs = config.knownDurationMs;
        Candidate candidateStored = null;
        Candidate candidateTrack = null;
        Long trackDurationMs = null;
        // Each known duration, the stored one and the one in the track metadata, becomes an
        // optional candidate. Missing ones stay null and are lowered as empty options.
        if (storedDurationMs != null) {
            long stored = storedDurationMs.longValue();
            candidateStored = new Candidate(stored);
        }
        TrackInfo queue = config.mediaItem;
        if (queue != null && (trackDurationMs = queue.metadata.optionalNumber) != null) {
            long trackDuration = trackDurationMs.longValue();
            candidateTrack = new Candidate(trackDuration);
        }
        {
            long position = positionMs >= 0 ? positionMs : 0L;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib lib = UniffiLib.INSTANCE;
            OptionalLongIdConverter converter = OptionalLongIdConverter.INSTANCE;
            // The core decides from the position and both candidates whether playback sits at the
            // track end. A nonzero answer seeks to 0, so play restarts the track instead of
            // resuming at its end.
            byte atEnd = lib.uniffi_music_and_more_core_fn_func_emp_at_track_end(position,
                    converter.lower(candidateStored), converter.lower(candidateTrack), status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            if (atEnd != 0) {
                config.seekTo(0L);
            }
        }
        // The caller is read again here; fromOwnApp decides at the end whether ioDispatcher is
        // notified.
        boolean fromOwnApp = Intrinsics.areEqual(((RemoteUserInfo) callerProvider.invoke()).getPackageName(), ownPackageName);
        ExoPlayer resumeEngine = config.player;
        if (resumeEngine == null) {
            Log.w("EmpPlayer", "resume: nothing loaded");
        } else {
            // The flag is cleared before prepare, so each time it is set causes a single
            // re-prepare.
            if (config.needsReprepare) {
                config.needsReprepare = false;
                Log.i("EmpPlayer", "re-preparing the track where it stopped");
                resumeEngine.prepare();
            }
            // Resumes playback. When nothing is loaded, only a warning is logged, but the
            // notification below still runs.
            resumeEngine.setPlayWhenReady(true);
        }
        if (!fromOwnApp) {
            // Only callers other than this app cause ioDispatcher to be invoked, and with null.
            player.ioDispatcher.invoke(null);
        }
    }

    @Override
    public final void onPlayFromUri(Uri uri, Bundle extras) {
        PlaybackController player = (PlaybackController) playerProvider.invoke();
        RemoteUserInfo caller = (RemoteUserInfo) callerProvider.invoke();
        // request stays null when the URI is null or has no path, which leads to the
        // log-and-return below.
        OptionalFiveStringRecord request = null;
        String path = uri != null ? uri.getPath() : null;
        String navigation = uri != null ? uri.getQueryParameter("navigation") : null;
        String playbackSessionId = extras != null ? extras.getString("com.amazon.alexa.externalmediaplayer.playbackSessionId") : null;
        String segmentId = extras != null ? extras.getString("com.amazon.alexa.externalmediaplayer.segmentId") : null;
        String directiveId = extras != null ? extras.getString("com.amazon.alexa.externalmediaplayer.directiveId") : null;
        Set queryParameterNames = uri != null ? uri.getQueryParameterNames() : null;
        // The caller check runs before any parsing, so a refused caller never reaches the core.
        if (!((Boolean) player.backgroundDispatcher.invoke(caller)).booleanValue()) {
            Log.w("AudioHomeEmp", "playFromUri refused: " + caller.getPackageName() + " (uid " + caller.getUid() + ") is not EMP, the system or AudioHome");
            return;
        }
        CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
        if (path != null) {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib lib = UniffiLib.INSTANCE;
            // The path is encoded as UTF-8 with CodingErrorAction.REPORT for bad input. It is then
            // copied into a buffer allocated at exactly its byte length for the core call.
            ByteBuffer pathBytes = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, path);
            RustBufferAllocator rustBufferCompanion = RustBuffer.Companion;
            long limit = pathBytes.limit();
            rustBufferCompanion.getClass();
            RustBuffer.ByValue pathBuffer = RustBufferAllocator.allocRustBuffer(limit);
            UniffiHelpers.copyBufferInto(pathBuffer, pathBytes);
            StringConverter3 stringConverter3 = StringConverter3.INSTANCE;
            // The four optional strings are lowered as options. The core returns an optional
            // five-string record, which lifts to null when it gives none.
            RustBuffer.ByValue parsed = lib.uniffi_music_and_more_core_fn_func_emp_parse_play(pathBuffer, stringConverter3.lower(navigation), stringConverter3.lower(playbackSessionId), stringConverter3.lower(segmentId), stringConverter3.lower(directiveId), status);
            CoreBindingsKt.checkCallStatus(errorHandler, status);
            request = (OptionalFiveStringRecord) OptionalFiveStringConverter.INSTANCE.liftChecked(parsed);
        }
        if (request == null) {
            // Only the path length and the query key names are logged, not their values.
            Log.e("AudioHomeEmp", "playFromUri without a playback context token (path " + (path != null ? path.length() : 0) + " chars, query keys " + queryParameterNames + ')');
            return;
        }
        // The record holds the token, navigation, playback session id, segment id and directive id.
        String requestSessionId = request.third;
        String requestDirectiveId = request.fifth;
        String requestSegmentId = request.fourth;
        String requestNavigation = request.second;
        // Segment and directive ids are logged only as yes or no, and an empty string counts as
        // absent.
        String hasSegment = requestSegmentId.length() == 0 ? "no" : "yes";
        String hasDirective = requestDirectiveId.length() == 0 ? "no" : "yes";
        Log.i("AudioHomeEmp", UniffiHelpers.startBuilder("Play: navigation=", requestNavigation, " segmentId=", hasSegment, " directiveId=").append(hasDirective).toString());
        player.eventRecorder.invoke(requestSessionId, requestSegmentId, requestDirectiveId);
        TrackInfo queue;
        try {
            if (false) {
                throw (BaseErrorException) null;
            }
            // The token, the record's first string, is turned into a queue whose first track is
            // returned. A BaseErrorException ends the request after logging.
            queue = player.player.startQueue(request.first);
        } catch (BaseErrorException e) {
            Log.e("AudioHomeEmp", "Play: unreadable token: " + ThrowableText.describe(e));
            return;
        }
        IdleTeardownListener idleTeardownListener = player.queue;
        MultiTypeHolder handlerHolder = idleTeardownListener.handlerHolder;
        TaskRunnable3 teardownRunnable = idleTeardownListener.teardownRunnable;
        handlerHolder.getClass();
        ((Handler) handlerHolder.value).removeCallbacks(teardownRunnable);
        MediaSessionBridge mediaSessionBridge = player.playlist;
        EmpPublisher publisher = mediaSessionBridge.eventHandle;
        Cleaner2 cleanable = publisher.cleaner;
        AtomicLong callCounter = publisher.refCount;
        // Keeps the native object alive while the call runs; the last caller releases it.
        while (true) {
            long count = callCounter.get();
            // A count of zero means the object is already destroyed; the loop exits and the error
            // after it is raised.
            if (count == 0L) {
                break;
            }
            // The count is never incremented past Long.MAX_VALUE; reaching it raises instead.
            if (count == Long.MAX_VALUE) {
                Assert.raise(EmpPublisher.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            // If another thread changed the count between get and compareAndSet, the exchange
            // fails and the loop retries with the fresh value.
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue cleared;
                try {
                    long pointer = publisher.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // clear returns a list of commands, which applyCommands hands to the session
                    // bridge once the count is released.
                    cleared = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_emppublisher_clear(pointer, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    // The decrement runs even when the call or the status check throws. The caller
                    // that takes the count to zero triggers the cleaner, if one exists.
                    if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                        cleanable.clean();
                    }
                }
                mediaSessionBridge.applyCommands((List) VariantListConverter.INSTANCE.liftChecked(cleared));
                Log.i("AudioHomeEmp", "Play: first track index " + queue.number);
                player.mainDispatcher.invoke(queue);
                // ioDispatcher gets the request's session id, or the track's tertiaryText when
                // that id is empty.
                player.ioDispatcher.invoke(requestSessionId.length() == 0 ? queue.tertiaryText : requestSessionId);
                return;
            }
        }
        Assert.raise(EmpPublisher.class.getSimpleName().concat(" object has already been destroyed"));
    }

    @Override
    public final void onSeekTo(long position) {
        PlaybackController player = (PlaybackController) playerProvider.invoke();
        LastTrackSaver lastTrackSaver = player.cache;
        Log.i("AudioHomeEmp", "onSeekTo " + position);
        player.telemetry.invoke(TransportAction.SEEK_TO);
        MediaPlayerController config = player.config;
        if (config.mediaItem == null) {
            // A negative seek target becomes 0. With nothing loaded, the seek goes to a
            // browse-load coroutine on the saver's single-threaded dispatcher.
            long target = position < 0L ? 0L : position;
            CoroutineLauncher.launchCoroutine(lastTrackSaver.scope, lastTrackSaver.dispatcher, new BrowseLoadCoroutine(lastTrackSaver, target, null), 2);
            return;
        }
        config.seekTo(position);
        int playing = config.isPlayingNow() ? 1 : 0;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // The core receives whether playback is playing, as 1 or 0, and answers whether this seek
        // should save the last track.
        byte savesOnSeek = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_emp_last_track_saves_on_seek((byte) playing, status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        if (savesOnSeek != 0) {
            lastTrackSaver.saveLastTrack();
        }
    }

    @Override
    public final void onSetPlaybackSpeed(float speed) {
        ((PlaybackController) playerProvider.invoke()).setPlaybackSpeed(speed);
    }

    // Maps the Android repeat mode to a loop mode and updates the play queue with it; the session then
    // shows the queue's modes.
    @Override
    public final void onSetRepeatMode(int repeatMode) {
        PlaybackController player = (PlaybackController) playerProvider.invoke();
        Log.i("AudioHomeEmp", "onSetRepeatMode " + repeatMode);
        TrackQueueRepository trackQueueRepository = player.player;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // The core maps the platform repeat-mode int to a loop mode, which is lifted from its
        // buffer after the status check.
        RustBuffer.ByValue loopModeBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_emp_loop_mode_from_android(repeatMode, status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        LoopMode lifted = (LoopMode) LoopModeConverter.INSTANCE.liftChecked(loopModeBuffer);
        trackQueueRepository.getClass();
        lifted.getClass();
        BridgeFunction update = new BridgeFunction(10, trackQueueRepository, lifted);
        // republish runs when the update job completes, whether it succeeded, failed or was
        // cancelled.
        trackQueueRepository.updatePlayQueue(update, "updatePlayQueue.loop").invokeOnCompletion(player.playlist::republish);
    }

    // Turns the Android shuffle mode into a shuffle flag and updates the play queue with it; the session
    // then shows the queue's modes.
    @Override
    public final void onSetShuffleMode(int shuffleMode) {
        PlaybackController player = (PlaybackController) playerProvider.invoke();
        Log.i("AudioHomeEmp", "onSetShuffleMode " + shuffleMode);
        TrackQueueRepository trackQueueRepository = player.player;
        // Any nonzero mode counts as shuffle on, so 1 and 2 both give true.
        boolean shuffle = shuffleMode != 0;
        trackQueueRepository.getClass();
        PlayerCommand change = new PlayerCommand(trackQueueRepository, shuffle);
        trackQueueRepository.updatePlayQueue(change, "updatePlayQueue.shuffle").invokeOnCompletion(player.playlist::republish);
    }

    @Override
    public final void onSkipToNext() {
        PlaybackController player = (PlaybackController) playerProvider.invoke();
        player.telemetry.invoke(TransportAction.SKIP_TO_NEXT);
        player.player.skip(SkipDirection.NEXT, false);
    }

    @Override
    public final void onSkipToPrevious() {
        PlaybackController player = (PlaybackController) playerProvider.invoke();
        player.telemetry.invoke(TransportAction.SKIP_TO_PREVIOUS);
        player.player.skip(SkipDirection.PREVIOUS, false);
    }

    @Override
    public final void onStop() {
        PlaybackController player = (PlaybackController) playerProvider.invoke();
        Log.i("AudioHomeEmp", "onStop: pausing");
        player.telemetry.invoke(TransportAction.STOP);
        // Stop only pauses, exactly like onPause; the session and player are not released.
        player.config.pause();
        PlaybackController2 sessionCache = player.sessionCache;
        sessionCache.getClass();
        sessionCache.setAlexaActive(false, new EmpDialogGateFunction(sessionCache, true, 0));
    }
}
