/*
 * Saves a record of the current track for the current account. saveLastTrack reads position and
 * duration from the player controller, asks the core library to build a JSON record, publishes it
 * in lastTrack, and writes it to the store in a coroutine on a one-at-a-time I/O dispatcher. Saves
 * are triggered by player events through onEvent, by a delayed task posted on certain events, and
 * by a periodic task re-armed after each save. Both tasks run on the shared handler and are
 * cancelled through it before being posted again.
 */
package unnamed;

import kotlin.Lazy;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import androidx.media3.exoplayer.ExoPlayer;
import android.os.Handler;
import android.util.Log;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.StringConverter3;
import com.amazon.audiohome.core.TrackInfoConverter2;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

// Remembers the last played track per account by handing a record built by the core to the store.
public final class LastTrackSaver implements PlaybackListener {
    public final MediaPlayerController playerState;
    /**
     * Resolved only when getStore is first called, so the store is not built at construction.
     */
    public final Lazy storeLazy;
    public final CoroutineScope scope;
    public final MultiTypeHolder handler;
    /**
     * Holds the current account; while it is null, saves are skipped entirely.
     */
    public final MutableStateFlow accountFlow;
    public final CoroutineDispatcher dispatcher;
    public final Function0 clock;
    public final long timeoutMs;
    /**
     * Posted 15 seconds after an event with ordinal 1 while the player is playing.
     */
    public final PeriodicTask pauseSaveTask;
    /**
     * Re-posted 901000 ms (15 minutes and 1 second) after each save that produced a record.
     */
    public final PeriodicTask periodicSaveTask;
    /** The last record saved (JSON), null until one is. */
    public final MutableStateFlow lastTrack = StateFlowKt.MutableStateFlow(null);

    public LastTrackSaver(
        MediaPlayerController playerState,
        Lazy storeLazy,
        CoroutineScope scope,
        MultiTypeHolder handler,
        MutableStateFlow accountFlow
    ) {
        // Saves run one at a time on the I/O threads.
        CoroutineDispatcher serialDispatcher = Dispatchers.getIO().limitedParallelism(1, null);
        CurrentTimeMillisFunction clock = CurrentTimeMillisFunction.INSTANCE;
        // getClass on a null argument throws NullPointerException, so missing dependencies fail at
        // construction.
        playerState.getClass();
        scope.getClass();
        handler.getClass();
        this.playerState = playerState;
        this.storeLazy = storeLazy;
        this.scope = scope;
        this.handler = handler;
        this.accountFlow = accountFlow;
        this.dispatcher = serialDispatcher;
        this.clock = clock;
        this.timeoutMs = 5000L;
        this.pauseSaveTask = new PeriodicTask(this, 0);
        this.periodicSaveTask = new PeriodicTask(this, 1);
        // The init job is launched on the scope as soon as the object is built.
        CoroutineLauncher.launchCoroutine(scope, null, new SaverInitJob(this, null, 0), 3);
    }

    // Forgets the remembered track; a failure is only logged.
    public final void deleteLastTrack() {
        try {
            getStore().delete();
        } catch (Throwable error) {
            CommonUtils.logWarning("last track: not deleted: ", ThrowableText.describe(error), "AudioHomeEmp");
        }
    }

    public final LastTrackStore getStore() {
        LastTrackStore store = (LastTrackStore) this.storeLazy.getValue();
        return store;
    }

    // Asks the core for the record of the current track and saves it in the background.
    public final void saveLastTrack() {
        MediaPlayerController mediaPlayerController = this.playerState;
        TrackInfo queue = mediaPlayerController.mediaItem;
        // Nothing is saved until an item is loaded and has played at least once.
        if (queue != null && mediaPlayerController.hasPlayed) {
            ExoPlayer engine = mediaPlayerController.player;
            long sourcePosition = 0L;
            if (engine != null) {
                long position = engine.getCurrentPosition();
                long clamped = position;
                if (clamped < 0) {
                    clamped = 0;
                }
                sourcePosition = clamped;
            }
            // Negative positions end up as 0, for example -3 becomes 0.
            long clampedPosition = sourcePosition < 0 ? 0 : sourcePosition;
            Long storedDuration = mediaPlayerController.knownDurationMs;
            Long trackDuration = queue.metadata.optionalNumber;
            // The stored duration wins, then the track metadata, then 0. For example, stored null
            // and metadata 200000 give 200000.
            long durationMs = storedDuration != null ? storedDuration.longValue() : trackDuration != null ? trackDuration.longValue() : 0L;
            long safeDurationMs = durationMs < 0 ? 0 : durationMs;
            String account = (String) this.accountFlow.getValue();
            // Returning here leaves both lastTrack and the periodic task as they were.
            if (account == null) {
                Log.i("AudioHomeEmp", "last track: account not known yet, the record is left as it is");
                return;
            }
            long now = ((Number) this.clock.invoke()).longValue();
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib lib = UniffiLib.INSTANCE;
            RustBuffer.ByValue trackBuffer = TrackInfoConverter2.INSTANCE.lower(queue);
            ByteBuffer accountBytes = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, account);
            RustBufferAllocator rustBufferCompanion = RustBuffer.Companion;
            long limit = accountBytes.limit();
            rustBufferCompanion.getClass();
            RustBuffer.ByValue accountBuffer = RustBufferAllocator.allocRustBuffer(limit);
            UniffiHelpers.copyBufferInto(accountBuffer, accountBytes);
            // The core builds the record from the track, position, duration, current time and
            // account.
            RustBuffer.ByValue json = lib.uniffi_music_and_more_core_fn_func_emp_last_track_json_for(trackBuffer, clampedPosition, safeDurationMs, now, accountBuffer, status);
            CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
            String lifted = (String) StringConverter3.INSTANCE.liftChecked(json);
            // lastTrack changes only when the core returns a record; the store coroutine is
            // launched either way and receives lifted as it is.
            if (lifted != null) {
                this.lastTrack.setValue(lifted);
            }
            CoroutineLauncher.launchCoroutine(this.scope, this.dispatcher, new TrackSaveContinuation(lifted, this, null, 0), 2);
            MultiTypeHolder handler = this.handler;
            PeriodicTask periodicTask = this.periodicSaveTask;
            // The periodic task is cancelled first and re-posted only when a record came back, so
            // a null result stops periodic saves until the next successful save.
            handler.cancelCallback(periodicTask);
            if (lifted != null) {
                ((Handler) handler.value).postDelayed(periodicTask, 901000L);
                return;
            }
            return;
        }
    }

    // Reacts to player state changes: arms the pause timer or saves the last track.
    @Override
    public final void onEvent(EnumValue uk) {
        int ordinal = uk.ordinal();
        PeriodicTask pauseSaveTask = this.pauseSaveTask;
        MultiTypeHolder handler = this.handler;
        // Ordinal 1 restarts the 15-second task only while playing. Ordinals 2, 3, 9, 13, 14 and
        // 15 cancel it and save at once. All other ordinals are ignored.
        switch (ordinal) {
            case 1:
                // Cancelling first means a repeated event restarts the 15-second wait instead of
                // adding a second task.
                handler.cancelCallback(pauseSaveTask);
                if (this.playerState.isPlayingNow()) {
                    ((Handler) handler.value).postDelayed(pauseSaveTask, 15000L);
                    return;
                }
                return;
            case 2:
            case 3:
            case 9:
            case 13:
            case 14:
            case 15:
                handler.cancelCallback(pauseSaveTask);
                saveLastTrack();
                return;
            default:
                return;
        }
    }
}
