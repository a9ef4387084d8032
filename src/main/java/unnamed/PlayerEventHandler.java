/*
 * Listens to a Media3 player and turns its callbacks into state on the owning
 * MediaPlayerController and into EnumValue events sent through the controller's listener function.
 * Buffering and seek callbacks arm, run or cancel the controller's stall watcher and the retry
 * task on its main handler. Track changes feed the metrics reporter's bitrate ladder and rebuild
 * the caption track list handed to the surface controller. Errors are sorted into a category that
 * a native core call uses to decide whether to prepare again. Several callbacks return early while
 * the controller holds no ExoPlayer.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import kotlin.Pair;
import androidx.media3.common.util.Util;
import kotlin.collections.CollectionsKt;
import android.os.Handler;
import android.util.Log;

import com.amazon.audiohome.core.CallErrorHandler;
import com.amazon.audiohome.core.CoreBindingsKt;
import com.amazon.audiohome.core.UniffiLib;
import com.amazon.audiohome.core.UniffiRustCallStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PlayerEventHandler implements Player.Listener {
    public final MediaPlayerController player;

    public PlayerEventHandler(MediaPlayerController player) {
        this.player = player;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        final MediaPlayerController host = player;
        final Runnable retryTask = host.retryRunnable;
        final Handler handler = host.mainHandler;
        final StallWatcher retry = host.idleTracker;
        final kotlin.jvm.functions.Function1 events = host.listener;
        host.retryScheduler.check();
        // Playback states are Media3's: 2 is buffering, 3 is ready and 4 is ended; state 1 (idle)
        // sends nothing.
        switch (state) {
            case 3:
                // Reaching ready ends any seek, so a later buffering counts as a stall again. If
                // the stall watcher is armed, the retry task is posted rather than run inline.
                host.seeking = false;
                events.invoke(EnumValue.BUFFERING_ENDED);
                if (retry.active) {
                    handler.post(retryTask);
                }
                break;

            case 2:
                final ExoPlayer engine = host.player;
                // The watcher is armed only for a mid-play stall. The player must want to play,
                // must have played before and must not be seeking, so the first load and seeks
                // never arm it.
                if (engine != null && engine.getPlayWhenReady() && host.hasPlayed && !host.seeking) {
                    retry.active = true;
                    retry.action.invoke();
                }
                // A retry task posted by an earlier ready and not yet run is dropped here.
                handler.removeCallbacks(retryTask);
                events.invoke(EnumValue.BUFFERING_STARTED);
                break;

            case 4:
                events.invoke(EnumValue.TRACK_ENDED);
                break;
        }
    }

    @Override
    public final void onCues(CueGroup batch) {
        SurfaceController channel = (SurfaceController) player.host.surfaceController;
        List cues = batch.cues;
        List infos = cues;
        // Keep only the first cue for each text.
        if (infos.size() >= 2) {
            HashSet seen = new HashSet<>();
            ArrayList distinct = new ArrayList<>();
            int size = cues.size();
            int index = 0;
            while (index < size) {
                Object item = infos.get(index);
                index++;
                if (seen.add(String.valueOf(((Cue) item).text))) {
                    distinct.add(item);
                }
            }
            infos = distinct;
        }
        MutableStateFlow captionState = channel.itemsState;
        // Only the cues change; the caption track list already in the state is carried over.
        List tracks = ((CaptionState) captionState.getValue()).tracks;
        captionState.setValue(new CaptionState(tracks, infos));
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        List<Tracks.Group> groups = tracks.getGroups();
        final MediaPlayerController host = player;

        PlayerMetricsReporter reporter = host.reporter;
        ProgressTracker tracker = reporter.bitrateTracker;
        ArrayList codes = new ArrayList<>();
        // Builds the video bitrate ladder from handled tracks of video groups only.
        for (Tracks.Group group : groups) {
            TrackGroup trackGroup = group.getMediaTrackGroup();
            if (trackGroup.type != C.TRACK_TYPE_VIDEO) continue;
            int length = group.length;
            for (int index = 0; index < length; ++index) {
                // Only handled tracks count. Unknown bitrates (-1) are skipped.
                if (group.getTrackSupport(index) != C.FORMAT_HANDLED) continue;
                int code = trackGroup.getFormat(index).bitrate;
                if (code != Format.NO_VALUE) codes.add(Integer.valueOf(code));
            }
        }

        // Time is accumulated before the ladder changes, so it is booked against the old segments.
        tracker.accumulateTime();
        // Duplicates are dropped and the values sorted ascending, so 800000, 400000, 800000 give
        // [400000, 800000]. A different ladder also clears the tracker's previous index, which
        // pointed into the old list.
        List uniqueIds = CollectionsKt.toList(CollectionsKt.sorted(new LinkedHashSet<>(codes)));
        if (!uniqueIds.equals(tracker.segments)) {
            tracker.previousIndex = null;
        }
        tracker.segments = uniqueIds;
        ExoPlayer engine = reporter.player;
        if (engine != null) {
            Format fmt = engine.getVideoFormat();
            Integer currentId = fmt != null ? fmt.bitrate : null;
            // The current video bitrate is reported only when a video format is selected and its
            // bitrate is known.
            if (currentId != null && currentId != -1) {
                tracker.onSegmentChanged(currentId);
            }
        }

        ArrayList entries = new ArrayList<>();
        ArrayList selected = new ArrayList<>();
        // Lists handled text tracks. Each entry's id is its position in entries, so id "2" names
        // the (group, track index) pair at entries.get(2).
        for (Tracks.Group group : groups) {
            TrackGroup trackGroup = group.getMediaTrackGroup();
            if (trackGroup.type != C.TRACK_TYPE_TEXT) continue;
            int length = group.length;
            for (int index = 0; index < length; ++index) {
                if (group.getTrackSupport(index) != C.FORMAT_HANDLED) continue;
                Integer index2 = index;
                entries.add(new Pair(trackGroup, index2));
                Format fmt = trackGroup.getFormat(index);
                String id = String.valueOf(entries.size() - 1);
                String label = fmt.label;
                String language = fmt.language;
                String sampleMimeType = fmt.sampleMimeType;
                int selectionFlags = fmt.selectionFlags;
                int roleFlags = fmt.roleFlags;
                // A track is IN_BAND when its sample MIME type is in CaptionFormats.IN_BAND_TYPES,
                // else SUBTITLES. Selection bits 1 (default) and 2 (forced) set the two booleans,
                // and the last flag is true for in-band tracks or when role bit 0x400 is set.
                boolean inBand = CollectionsKt.contains((Iterable) CaptionFormats.IN_BAND_TYPES, sampleMimeType);
                CaptionEntry entry = new CaptionEntry(id, label != null ? label : "", language != null ? language : "", inBand ? CaptionKind.IN_BAND : CaptionKind.SUBTITLES, (selectionFlags & 1) != 0, (selectionFlags & 2) != 0, inBand || (roleFlags & 0x400) != 0);
                selected.add(entry);
            }
        }

        // When the new list equals the last one published, nothing changes, so a repeated callback
        // keeps the current selection.
        if (selected.equals(host.lastItems)) return;
        String joined = CollectionsKt.joinToString(selected, ", ", "", "", -1, "...", null);
        Log.i("EmpPlayer", "caption tracks: ".concat(joined));
        host.items = entries;
        host.lastItems = selected;
        // The pending selection is cleared before applyTrackSelection because its index referred
        // to the previous entries.
        host.pendingIndex = null;
        host.pendingFlag = false;
        host.applyTrackSelection();
        host.host.surfaceController.setItems(selected);
    }

    @Override
    public final void onIsPlayingChanged(boolean playing) {
        final MediaPlayerController host = player;

        kotlin.jvm.functions.Function1 events = host.listener;
        ProgressTracker tracker = host.reporter.bitrateTracker;
        // Time is accumulated under the old active flag before it flips, then the start time is
        // reset for the new period; a repeated value changes nothing here.
        if (playing != tracker.active) {
            tracker.accumulateTime();
            tracker.active = playing;
            tracker.updateStartTime();
        }
        host.retryScheduler.check();
        ExoPlayer engine = host.player;
        if (engine == null) return;
        // hasPlayed is set only while an ExoPlayer exists; it gates stall arming and error
        // handling.
        if (playing) host.hasPlayed = true;
        VideoSurfaceLayout overlay = host.surfaceLayout;
        if (overlay != null) overlay.setKeepScreenOn(playing);
        if (playing) {
            events.invoke(EnumValue.STARTED);
        } else if (engine.getPlaybackState() == 3) {
            events.invoke(EnumValue.PAUSED);
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize size) {
        int width = size.width;
        // A zero width or height, as in Media3's unknown size, is ignored so the layout keeps its
        // last real size.
        if (width == 0) return;
        int height = size.height;
        MediaPlayerController host = player;
        if (height == 0) return;
        host.videoSize = size;
        VideoSurfaceLayout surface = host.surfaceLayout;
        if (surface != null) surface.setVideoSize(size.pixelWidthHeightRatio, width, height);
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        int code = error.errorCode;
        MediaPlayerController host = player;

        ExoPlayer engine = host.player;
        if (engine == null) return;
        boolean hasPlayed = host.hasPlayed;
        // Find the first HTTP failure in the cause chain.
        HttpDataSource.InvalidResponseCodeException httpFailure = null;
        // Walks getCause until the first InvalidResponseCodeException; its HTTP status, if there
        // is one, is used below.
        for (Throwable cause = error; cause != null && httpFailure == null; cause = cause.getCause()) {
            if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                httpFailure = (HttpDataSource.InvalidResponseCodeException) cause;
            }
        }
        Integer statusCode = httpFailure != null ? httpFailure.responseCode : null;
        int cat;
        classify: {
            // Before anything has played, code 2004 with a 4xx status other than 408 or 429 gives
            // category 4. Status 404 gives 4, while 429 or 503 fall through to the next test,
            // where code 2004 gives 2.
            if (!hasPlayed && code == 2004) {
                if (statusCode != null) {
                    int status = statusCode;
                    if (400 <= status && status <= 499 && statusCode.intValue() != 408 && statusCode.intValue() != 429) {
                        cat = 4;
                        break classify;
                    }
                }
            }
            // Codes 2000 to 2002, 2004, 1002 and 1003 give category 2; the seven codes in the next
            // test give 4; every other code gives 3.
            if (2000 <= code && code < 2003 || code == 2004 || code == 1003 || code == 1002) {
                cat = 2;
            } else if (code != 4005 && code != 4004 && code != 3003 && code != 3004 && code != 2005 && code != 2006 && code != 2007) {
                cat = 3;
            } else {
                cat = 4;
            }
        }
        boolean transientError = cat == 2;
        // While paused, a category-2 error or a code in SupportedCodes.codes only marks the
        // controller failed: there is no retry and no ERROR event.
        if (!engine.getPlayWhenReady() && (transientError || SupportedCodes.codes.contains(code))) {
            String message = CommonUtils.concatThree(error.getErrorCodeName(), " while paused: staying paused: ", String.valueOf(error));
            Log.w("EmpPlayer", message, null);
            host.failed = true;
            return;
        }
        int playedFlag = host.hasPlayed ? 1 : 0;
        int retrySeed = host.retryCount;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // The native core decides whether to prepare again from the category, whether playback has
        // started and the retry count; the call status is checked before the result is used.
        byte shouldReprepare = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_emp_retry_playback_error(cat, (byte) playedFlag, retrySeed, status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        // A nonzero answer counts the retry and prepares the same player again; failed is left as
        // it is and no ERROR is sent.
        if (shouldReprepare != 0) {
            host.retryCount++;
            String positionMsg = "at " + engine.getCurrentPosition() + " ms (retry " + host.retryCount + ")";
            String message = error.getErrorCodeName() + ": preparing again " + positionMsg + ": " + error;
            Log.w("EmpPlayer", message, null);
            engine.prepare();
            return;
        }
        // Otherwise the error is kept as lastError, failed is set, and ERROR is reported.
        String message = "playback error " + error.getErrorCodeName() + ": " + error;
        Log.e("EmpPlayer", message, null);
        host.lastError = error;
        host.failed = true;
        host.listener.invoke(EnumValue.ERROR);
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Only reason 1 (a seek) counts. It runs an armed retry action and reports SEEK_COMPLETED.
        if (reason == 1) {
            MediaPlayerController host = player;
            StallWatcher retry = host.idleTracker;
            if (retry.active) {
                retry.action.invoke();
            }
            host.listener.invoke(EnumValue.SEEK_COMPLETED);
        }
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int state) {
        final MediaPlayerController host = player;
        ExoPlayer engine = host.player;
        if (engine == null) return;
        // One Window is reused for both lookups of the current item.
        Timeline.Window window = new Timeline.Window();
        if (timeline.isEmpty()) return;
        Timeline current = engine.getCurrentTimeline();
        // Placeholder windows and dynamic windows are skipped, so only a settled, non-dynamic
        // duration is reported.
        if (!current.isEmpty() && current.getWindow(engine.getCurrentMediaItemIndex(), window).isPlaceholder) return;
        Timeline current2 = engine.getCurrentTimeline();
        if (!current2.isEmpty() && current2.getWindow(engine.getCurrentMediaItemIndex(), window).isDynamic) return;
        // While an ad plays, the player gives the ad's duration instead of the window's.
        long duration = engine.getDuration();
        // C.TIME_UNSET and non-positive durations count as unknown and end the call.
        Long durationMs = duration == -9223372036854775807L || duration <= 0L ? null : duration;
        if (durationMs == null) return;
        long dur = durationMs;
        TrackInfo item = host.mediaItem;
        if (item != null) {
            // The item and duration pairing is refreshed on every accepted callback, even when the
            // duration is unchanged.
            host.streamDuration = new Pair(item, durationMs);
        }
        Long previous = host.knownDurationMs;
        // DURATION_CHANGED fires only when the value differs, so 180000 followed by 180000 fires
        // once.
        if (previous != null && dur == previous.longValue()) return;
        host.knownDurationMs = durationMs;
        TrackInfo currentItem = host.mediaItem;
        Log.i("EmpPlayer", "stream duration " + dur + "ms (track " + (currentItem != null ? currentItem.id : null) + ")");
        host.listener.invoke(EnumValue.DURATION_CHANGED);
    }

    @Override
    public final void onRenderedFirstFrame() {
        final MediaPlayerController host = player;
        host.firstFrameReady = true;
        VideoSurfaceLayout overlay = host.surfaceLayout;
        if (overlay != null) overlay.setFirstFrame(true);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean hasAudio, int state) {
        final MediaPlayerController host = player;
        host.retryScheduler.check();
        // A pause always cancels retry. The handling below applies only to a pause for a loss of
        // audio focus (reason 2).
        if (!hasAudio) {
            host.cancelRetry();
        }
        if (hasAudio || state != 2) return;
        ExoPlayer engine = host.player;
        if (engine != null) {
            Log.i("EmpPlayer", "audio focus lost: paused");
            // PAUSED is sent here only while buffering (2). In the ready state onIsPlayingChanged
            // already reports the pause, and while buffering isPlaying is already false, so that
            // callback does not come.
            if (engine.getPlaybackState() == 2) {
                host.listener.invoke(EnumValue.PAUSED);
            }
        }
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
        final MediaPlayerController host = player;
        ExoPlayer engine = host.player;
        // Speed changes are reported only in the ready state.
        if (engine != null && engine.getPlaybackState() == 3) {
            host.listener.invoke(EnumValue.SPEED_CHANGED);
        }
    }
}
