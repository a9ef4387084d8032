/*
 * Mirrors player events into a MediaSessionCompat, using a native core reached through the
 * generated UniffiLib bindings. onEvent sends the event, a playing flag and the current media id
 * to the EmpPublisher and passes the returned command list to applyCommands. applyCommands toggles
 * the session's active flag, publishes a playback state, sets natively built metadata, or clears
 * it. updatePlaybackState builds a PlaybackStateCompat from the player's speed and position,
 * natively computed extras and actions, any last error, and the PlayQueue's shuffle and loop
 * modes. Each method call on a native handle follows the same counter protocol on that handle's
 * AtomicLong.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Pair;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.EmpPublisher;
import com.amazon.audiohome.core.EnumOrdinalConverter;
import com.amazon.audiohome.core.LoopModeConverter;
import com.amazon.audiohome.core.NullableLongConverter;
import com.amazon.audiohome.core.NullableRecordConverter5;
import com.amazon.audiohome.core.OptionalDoubleEntryListConverter;
import com.amazon.audiohome.core.PlayQueue;
import com.amazon.audiohome.core.TrackInfoConverter2;
import com.amazon.audiohome.core.RecordListConverter3;
import com.amazon.audiohome.core.RustBuffer;
import com.amazon.audiohome.core.RustBufferAllocator;
import com.amazon.audiohome.core.SettingsConverter3;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;
import com.amazon.audiohome.core.VariantListConverter;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.text.Charsets;

public final class MediaSessionBridge implements PlaybackListener {
    public final MediaPlayerController playerState;
    /**
     * Native queue read in updatePlaybackState for its shuffle flag and loop mode; each read takes
     * a counter slot and gives it back.
     */
    public final PlayQueue nativeHandle;
    /**
     * Created by the constructor, so each bridge owns its own publisher; onEvent sends every
     * player event through it.
     */
    public final EmpPublisher eventHandle;
    public final MediaSessionCompat playbackHolder;
    public final MultiTypeHolder listenerSet;

    /**
     * Commands are applied in list order. Any type other than the four handled ones is reported
     * through Assert.reportUnknown and stops the loop, so the commands after it are not applied.
     */
    public final void applyCommands(List list) {
        MediaSessionCompat resumeBarState = this.playbackHolder;
        for (Object command : (List) list) {
            if (command instanceof FlagChange) {
                resumeBarState.setActive(((FlagChange) command).enabled);
                continue;
            }
            if (command instanceof TypeChange) {
                // The trackType ordinal is passed straight in as the state number, so the enum's
                // order decides which state gets published.
                updatePlaybackState(((TypeChange) command).trackType.ordinal());
                continue;
            }
            if (command instanceof TrackChangeMetadata) {
                MediaPlayerController playerState = this.playerState;
                TrackInfo mediaItem = playerState.mediaItem;
                // With no current item the metadata command is skipped and nothing changes.
                if (mediaItem != null) {
                    int trackChange = ((TrackChangeMetadata) command).trackChange ? 1 : 0;
                    Long resumePosition = playerState.resumePositionMs;
                    int videoReady = playerState.isVideoReady() ? 1 : 0;
                    TrackInfoMetadata metadata = mediaItem.metadata;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The native side gets the item, the nullable resume position and both flags
                    // as bytes; the call status is checked before the returned buffer is lifted
                    // into StringPairRecord entries.
                    RustBuffer.ByValue metadataBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_emp_metadata(TrackInfoConverter2.INSTANCE.lower(mediaItem),
                            NullableLongConverter.INSTANCE.lower(resumePosition), (byte) trackChange, (byte) videoReady, status);
                    CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
                    List list2 = (List) RecordListConverter3.INSTANCE.liftChecked(metadataBuffer);
                    // A key listed in MediaMetadataCompat's type table must carry a value of that
                    // type; the builder refuses any other with an exception.
                    MediaMetadataCompat.Builder bundle = new MediaMetadataCompat.Builder();
                    for (StringPairRecord metadataEntry : (List<StringPairRecord>) list2) {
                        Number number = metadataEntry.number;
                        String string = metadataEntry.first;
                        // An entry with a number is stored as a long under the key in first; any
                        // other entry is stored as text taken from second.
                        if (number != null) {
                            bundle.putLong(string, number.longValue());
                            continue;
                        }
                        bundle.putText(string, metadataEntry.second);
                    }
                    // Every track gets an unrated thumbs-up/down user rating.
                    bundle.putRating(MediaMetadataCompat.METADATA_KEY_USER_RATING, RatingCompat.newUnratedRating(RatingCompat.RATING_THUMB_UP_DOWN));
                    resumeBarState.setMetadata(bundle.build());
                    // The log line reports the item number, duration, both flags and the art
                    // count; the title is written as a literal ellipsis, not taken from the
                    // metadata.
                    String availableCommands = "index " + mediaItem.number;
                    Long duration = playerState.resumePositionMs;
                    // Falls back to metadata.optionalNumber when there is no resume position: with
                    // resumePositionMs null and optionalNumber 180000, the line shows
                    // duration=180000.
                    if (duration == null) {
                        duration = metadata.optionalNumber;
                    }
                    boolean isVideo = playerState.isVideoReady();
                    int artCount = metadata.primaryItems.size();
                    StringBuilder append = new StringBuilder("metadata ");
                    append.append(availableCommands);
                    append.append(" \"…\" duration=");
                    append.append(duration);
                    append.append(" trackChange=");
                    append.append(trackChange != 0).append(" video=").append(isVideo).append(" art=");
                    Log.i("AudioHomeEmp", append.append(artCount).toString());
                }
                continue;
            }
            if (!(command instanceof NoChange)) {
                Assert.reportUnknown();
                break;
            }
            // NoChange clears the session's metadata by setting null.
            resumeBarState.setMetadata(null);
        }
    }

    /**
     * Publishes two fixed string extras on the session.
     */
    public final void setSessionExtras() {
        Bundle bundle = new Bundle();
        bundle.putString("com.amazon.alexa.externalmediaplayer.spiVersion", "2.0");
        bundle.putString("com.amazon.alexa.externalmediaplayer.playerCookie", "AudioHome");
        this.playbackHolder.setExtras(bundle);
    }

    public MediaSessionBridge(MediaSessionCompat playbackHolder, MediaPlayerController playerState, PlayQueue nativeHandle, MultiTypeHolder listenerSet) {
        EmpPublisher eventHandle = new EmpPublisher();
        this.playbackHolder = playbackHolder;
        this.playerState = playerState;
        this.nativeHandle = nativeHandle;
        this.listenerSet = listenerSet;
        this.eventHandle = eventHandle;
    }

    /**
     * A skip the queue could not carry out: the session shows the error state (7) until the next
     * player event publishes another.
     */
    public final void skipFailed(Throwable error) {
        Log.w("AudioHomeEmp", "skip failed: " + error);
        updatePlaybackState(7);
    }

    /**
     * A change of the queue (its shuffle or loop mode) ended: the session publishes its state again,
     * with the queue's modes.
     */
    public final kotlin.Unit republish(Throwable failure) {
        // Reads the state now shown on the session through its own controller and publishes that
        // same number again, or STATE_NONE when none was set, so extras, actions and modes are
        // recomputed without changing the state.
        PlaybackStateCompat shown = this.playbackHolder.getController().getPlaybackState();
        updatePlaybackState(shown != null ? shown.getState() : PlaybackStateCompat.STATE_NONE);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Builds the whole playback state for the given state number, sets it, then sets the shuffle
     * and repeat modes. The native queue is read last; if either counter check finds the queue
     * destroyed or about to overflow, Assert.fail is called and nothing is published.
     */
    public final void updatePlaybackState(int state) {
        MediaPlayerController mediaPlayerController = this.playerState;
        TrackInfo mediaItem = mediaPlayerController.mediaItem;
        ExoPlayer player = mediaPlayerController.player;
        float newSpeed;
        if (player != null) {
            newSpeed = player.getPlaybackParameters().speed;
        } else {
            // With no player the speed defaults to 1.0.
            newSpeed = 1.0f;
        }
        // Rebuffering means state 3 while the player reports buffering; it zeroes the published
        // speed and adds the REBUFFERING extra.
        boolean isRebuffering = state == 3 && this.playerState.isBuffering();
        Map extras;
        // Extras exist only when there is a current item; otherwise the state carries a null
        // extras bundle.
        if (mediaItem != null) {
            extras = new LinkedHashMap<>();
            String trackId = mediaItem.primaryText;
            Settings settings = mediaItem.settings;
            OptionalDoubleEntryListConverter converter = OptionalDoubleEntryListConverter.INSTANCE;
            CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib instance = UniffiLib.INSTANCE;
            // The track id is encoded as UTF-8 with CodingErrorAction.REPORT and copied into a
            // native buffer sized to the encoded byte count.
            ByteBuffer byteBuffer = CommonUtils.encodeWithAction(Charsets.UTF_8.newEncoder(), CodingErrorAction.REPORT, trackId);
            int limit = byteBuffer.limit();
            RustBuffer.ByValue trackIdBuffer = RustBufferAllocator.allocRustBuffer(limit);
            UniffiHelpers.copyBufferInto(trackIdBuffer, byteBuffer);
            RustBuffer.ByValue extrasBuffer = instance.uniffi_music_and_more_core_fn_func_emp_state_extras(trackIdBuffer, newSpeed,
                    SettingsConverter3.INSTANCE.lower(settings), status);
            CoreBindingsKt.checkCallStatus(errorHandler, status);
            // Each extra keeps its value, or its label when the value is null; a repeated key
            // overwrites the earlier value but keeps its first position in the map.
            for (OptionalDoubleEntry extra : (List<OptionalDoubleEntry>) converter.liftChecked(extrasBuffer)) {
                String key = extra.key;
                Object value = extra.value;
                if (value == null) {
                    value = extra.label;
                }
                extras.put(key, value);
            }
            if (isRebuffering) {
                extras.put("com.amazon.audiohome.player.REBUFFERING", "true");
            }
        } else {
            extras = null;
        }
        Pair error;
        // Only state 7 carries an error: the code comes from lastError (0 when there is none), and
        // the text is its message, or "Playback failed" when there is no error or no message.
        if (state == 7) {
            PlaybackException lastError = this.playerState.lastError;
            Integer code = lastError != null ? lastError.errorCode : 0;
            String text;
            if (lastError == null || (text = lastError.getMessage()) == null) {
                text = "Playback failed";
            }
            error = new Pair(code, text);
        } else {
            error = null;
        }
        MediaSessionCompat holder = this.playbackHolder;
        ExoPlayer currentPlayer;
        long expectedPosition;
        // The position is 0 when there is no item, no player, or the player reports a negative
        // position.
        if (mediaItem == null || (currentPlayer = this.playerState.player) == null || (expectedPosition = currentPlayer.getCurrentPosition()) < 0L) {
            expectedPosition = 0L;
        }
        float targetSpeed = isRebuffering ? 0.0f : newSpeed;
        long supportedActions;
        // Actions come from the item's settings through the native core; without an item, the
        // fixed mask 311 is used.
        if (mediaItem != null) {
            Settings settings = mediaItem.settings;
            CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            supportedActions = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_emp_supported_actions(SettingsConverter3.INSTANCE.lower(settings),
                    status);
            CoreBindingsKt.checkCallStatus(errorHandler, status);
        } else {
            supportedActions = 311L;
        }
        PlayQueue queue = this.nativeHandle;
        Cleaner2 cleaner = queue.cleaner;
        AtomicLong callCounter = queue.callCounter;
        // Counter protocol: 0 means the queue was destroyed, so the loop exits to the failure at
        // the end. Long.MAX_VALUE would overflow and fails at once. Otherwise compareAndSet raises
        // the count by one, retrying if another thread changed it first, and the native call runs
        // while the count is held.
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                Assert.fail(PlayQueue.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                byte shuffle;
                try {
                    long cloneHandle = queue.cloneHandle();
                    CallErrorHandler errorHandler = CallErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    shuffle = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_method_empqueue_shuffle(cloneHandle, status);
                    CoreBindingsKt.checkCallStatus(errorHandler, status);
                } finally {
                    // The decrement sits in finally, so the slot is returned even if the native
                    // call throws; the caller that brings the count to 0 runs the cleaner, and the
                    // count cannot rise from 0 again.
                    if (callCounter.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                // Any nonzero byte means shuffle on (1); 0 means off.
                int shuffleMode = shuffle != 0 ? 1 : 0;
                PlayQueue loopQueue = this.nativeHandle;
                Cleaner2 loopCleaner = loopQueue.cleaner;
                AtomicLong loopCallCounter = loopQueue.callCounter;
                LoopModeConverter loopModeConverter = LoopModeConverter.INSTANCE;
                // Same counter protocol, now for reading the loop mode.
                while (true) {
                    long loopCount = loopCallCounter.get();
                    if (loopCount == 0L) {
                        break;
                    }
                    if (loopCount == Long.MAX_VALUE) {
                        Assert.fail(PlayQueue.class.getSimpleName().concat(" call counter would overflow"));
                        return;
                    }
                    if (loopCallCounter.compareAndSet(loopCount, loopCount + 1L)) {
                        CallErrorHandler errorHandler;
                        UniffiLib instance;
                        RustBuffer.ByValue loopModeBuffer;
                        try {
                            long cloneHandle = loopQueue.cloneHandle();
                            errorHandler = CallErrorHandler.INSTANCE;
                            UniffiRustCallStatus status = new UniffiRustCallStatus();
                            instance = UniffiLib.INSTANCE;
                            loopModeBuffer = instance.uniffi_music_and_more_core_fn_method_empqueue_loop_mode(cloneHandle, status);
                            CoreBindingsKt.checkCallStatus(errorHandler, status);
                        } finally {
                            if (loopCallCounter.decrementAndGet() == 0L && loopCleaner != null) {
                                loopCleaner.clean();
                            }
                        }
                        // The loop mode is lifted only after the slot is returned, then mapped to
                        // an Android repeat mode number by a second native call whose status is
                        // checked the same way.
                        LoopMode loopMode = (LoopMode) loopModeConverter.liftChecked(loopModeBuffer);
                        UniffiRustCallStatus status = new UniffiRustCallStatus();
                        int repeatMode = instance.uniffi_music_and_more_core_fn_func_emp_loop_mode_android(LoopModeConverter.INSTANCE.lower(loopMode),
                                status);
                        CoreBindingsKt.checkCallStatus(errorHandler, status);
                        // The update time is taken just before building, so it belongs with the
                        // position published beside it.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Bundle bundle;
                        if (extras != null) {
                            bundle = new Bundle();
                            for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
                                String key = (String) entry.getKey();
                                Object value = entry.getValue();
                                // Double values stay doubles in the bundle; every other value,
                                // such as the rebuffering "true", is stored through toString.
                                if (value instanceof Double) {
                                    bundle.putDouble(key, ((Number) value).doubleValue());
                                    continue;
                                }
                                bundle.putString(key, value.toString());
                            }
                        } else {
                            bundle = null;
                        }
                        int errorCode;
                        String errorMessage;
                        if (error != null) {
                            errorCode = ((Number) error.getFirst()).intValue();
                            errorMessage = (String) error.getSecond();
                        } else {
                            errorCode = 0;
                            errorMessage = null;
                        }
                        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder()
                                .setState(state, expectedPosition, targetSpeed, elapsedRealtime)
                                .setActions(supportedActions)
                                .setExtras(bundle);
                        // An error message is set only when an error pair exists, which happens
                        // only for state 7.
                        if (errorMessage != null) {
                            stateBuilder.setErrorMessage(errorCode, errorMessage);
                        }
                        holder.setPlaybackState(stateBuilder.build());
                        // The session tells its controllers only when a mode actually changes.
                        holder.setShuffleMode(shuffleMode);
                        holder.setRepeatMode(repeatMode);
                        return;
                    }
                }
                // Reached when the loop counter is 0 after the shuffle read succeeded.
                Assert.fail(PlayQueue.class.getSimpleName().concat(" object has already been destroyed"));
                return;
            }
        }
        // Reached when the shuffle counter is already 0.
        Assert.fail(PlayQueue.class.getSimpleName().concat(" object has already been destroyed"));
    }

    /**
     * Asks the native publisher what the session should do for event uk, applies the answer, and
     * rethrows any failure unchanged.
     */
    @Override
    public final void onEvent(EnumValue uk) {
        try {
            MediaPlayerController playerState = this.playerState;
            TrackInfo mediaItem = playerState.mediaItem;
            int isPlaying = playerState.isPlaying() ? 1 : 0;
            CallErrorHandler callErrorHandler = CallErrorHandler.INSTANCE;
            String mediaId;
            if (mediaItem != null) {
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                RustBuffer.ByValue mediaIdBuffer = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_emp_media_id(TrackInfoConverter2.INSTANCE.lower(mediaItem),
                        status);
                CoreBindingsKt.checkCallStatus(callErrorHandler, status);
                try {
                    // The media id bytes are copied out and decoded as UTF-8, with the length
                    // narrowed to int; the native buffer is freed in finally even if copying
                    // fails.
                    byte[] bytes = new byte[(int) mediaIdBuffer.len];
                    ByteBuffer buffer = mediaIdBuffer.asByteBuffer();
                    buffer.get(bytes);
                    mediaId = new String(bytes, Charsets.UTF_8);
                } finally {
                    RustBufferAllocator.freeRustBuffer(mediaIdBuffer);
                }
            } else {
                mediaId = null;
            }
            // With no item, the empty string is sent as the id.
            if (mediaId == null) {
                mediaId = "";
            }
            EmpPublisher empPublisher = this.eventHandle;
            Cleaner2 cleaner = empPublisher.cleaner;
            AtomicLong callCounter = empPublisher.refCount;
            while (true) {
                long count = callCounter.get();
                if (count == 0L) {
                    break;
                }
                if (count == Long.MAX_VALUE) {
                    Assert.fail(EmpPublisher.class.getSimpleName().concat(" call counter would overflow"));
                    return;
                }
                if (callCounter.compareAndSet(count, 1L + count)) {
                    RustBuffer.ByValue rustBuffer1;
                    try {
                        long cloneHandle = empPublisher.cloneHandle();
                        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                        UniffiLib uniffiLib = UniffiLib.INSTANCE;
                        RustBuffer.ByValue lower = EnumOrdinalConverter.INSTANCE.lower(uk);
                        // Only malformed input is set to REPORT here; the encoded bytes go into a
                        // native buffer allocated to exactly their length.
                        CharsetEncoder encoder = Charsets.UTF_8.newEncoder();
                        encoder.onMalformedInput(CodingErrorAction.REPORT);
                        ByteBuffer encoded = encoder.encode(CharBuffer.wrap(mediaId));
                        long limit = encoded.limit();
                        RustBuffer.ByValue rustBuffer2 = RustBufferAllocator.allocRustBuffer(limit);
                        ByteBuffer target = rustBuffer2.asByteBuffer();
                        target.put(encoded);
                        rustBuffer1 = uniffiLib.uniffi_music_and_more_core_fn_method_emppublisher_on_event(cloneHandle, lower, (byte) isPlaying,
                                rustBuffer2, uniffiRustCallStatus);
                        CoreBindingsKt.checkCallStatus(callErrorHandler, uniffiRustCallStatus);
                    } finally {
                        if (callCounter.decrementAndGet() == 0L && cleaner != null) {
                            cleaner.clean();
                        }
                    }
                    // The lifted commands are applied before the buffering check below.
                    List list = (List) VariantListConverter.INSTANCE.liftChecked(rustBuffer1);
                    applyCommands(list);
                    // A BUFFERING_STARTED event that yields no commands while the player is still
                    // buffering publishes state 3 here, which updatePlaybackState turns into the
                    // rebuffering form with speed 0.
                    if (uk == EnumValue.BUFFERING_STARTED && list.isEmpty() && playerState.isBuffering()) {
                        updatePlaybackState(3);
                    }
                    return;
                }
            }
            Assert.fail(EmpPublisher.class.getSimpleName().concat(" object has already been destroyed"));
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is rethrown as is; sneakyThrow never returns, and the
            // throw keyword is there only to satisfy the language's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original object is thrown without wrapping
        // and without a throws clause at the call site.
        throw (T) thrown;
    }
}
