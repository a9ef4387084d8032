package unnamed;

import kotlinx.collections.immutable.ImmutableList;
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

/**
 * Turns engine callbacks into controller state changes and EnumValue events.
 */
public final class PlayerEventHandler implements PlayerListener {
    public final MediaPlayerController player;

    public PlayerEventHandler(MediaPlayerController player) {
        this.player = player;
    }

    @Override
    public final void onRepeatModeSet(int state) {
        final MediaPlayerController host = player;
        final RetryTask retryTask = host.retryTask;
        final Handler handler = host.handler;
        final RetryState retry = host.retry;
        final FfiConverter events = host.listener;
        host.eventGuard.check();
        // State 3 ends buffering and reposts the retry task if retry is armed. State 2 arms retry
        // only for a ready engine that has played and is not seeking. Other states are ignored.
        switch (state) {
            case 3:
                host.seeking = false;
                events.emit(EnumValue.BUFFERING_ENDED);
                if (retry.armed) {
                    handler.post(retryTask);
                }
                break;

            case 2:
                final MediaEngine engine = host.player;
                if (engine != null && engine.isReady() && host.hasPlayed && !host.seeking) {
                    retry.armed = true;
                    ((PendingAction) retry.action).run();
                }
                handler.removeCallbacks(retryTask);
                events.emit(EnumValue.BUFFERING_STARTED);
                break;

            case 4:
                events.emit(EnumValue.TRACK_ENDED);
                break;
        }
    }

    @Override
    public final void onPlayerError(CueBatch batch) {
        SurfaceController channel = (SurfaceController) player.surfaceHandle.controller;
        ImmutableList cues = batch.cues;
        List infos = cues;
        Transform transform = new Transform(13);
        Set inBandTypes = CaptionFormats.IN_BAND_TYPES;
        // Keep only the first cue for each key produced by the transform.
        if (infos.size() >= 2) {
            HashSet seen = new HashSet<>();
            ArrayList distinct = new ArrayList<>();
            int size = cues.size();
            int index = 0;
            while (index < size) {
                Object item = infos.get(index);
                index++;
                if (seen.add(transform.apply(item))) {
                    distinct.add(item);
                }
            }
            infos = distinct;
        }
        StateHolder captionState = channel.captionState;
        List tracks = ((CaptionState) captionState.getValue()).tracks;
        // Keeps the current tracks and replaces only the cue list.
        captionState.replace(null, new CaptionState(tracks, infos));
    }

    @Override
    public final void onMediaMetadataChanged(TrackSnapshot tracks) {
        ImmutableList groups = tracks.groups;
        final MediaPlayerController host = player;

        PlayerMetricsReporter reporter = host.reporter;
        PlaybackTracker tracker = reporter.tracker;
        ArrayList codes = new ArrayList<>();
        ItemListIterator iterator = groups.listIterator(0);
        while (iterator.hasNext()) {
            TrackGroupEntry group = (TrackGroupEntry) iterator.next();
            TrackBundle trackGroup = group.group;
            if (trackGroup.type != 2) continue;
            int length = group.length;
            for (int index = 0; index < length; ++index) {
                // Only entries whose support flag is 4 count. Ids of -1 are skipped.
                if (group.supported[index] != 4) continue;
                int code = trackGroup.formats[index].id;
                if (code != -1) codes.add(Integer.valueOf(code));
            }
        }

        // Time is accumulated before the segment list changes, so it is credited to the old list.
        tracker.accumulateTime();
        // Deduplicated, then sorted. For example, [5, 3, 5] becomes [3, 5].
        List uniqueIds = CollectionsKt.toList(CollectionsKt.sorted(new LinkedHashSet<>(codes)));
        if (!uniqueIds.equals(tracker.segments)) {
            tracker.previousIndex = null;
        }
        tracker.segments = uniqueIds;
        MediaEngine engine = reporter.player;
        if (engine != null) {
            engine.refreshTimeline();
            TrackFormat fmt = engine.currentFormat;
            Integer currentId = fmt != null ? fmt.id : null;
            if (currentId != null && currentId != -1) {
                tracker.onSegmentChanged(currentId);
            }
        }

        // entries and selected stay index-aligned. Each caption id is its position, "0", "1" and
        // so on.
        ArrayList entries = new ArrayList<>();
        ArrayList selected = new ArrayList<>();
        ItemListIterator iterator2 = groups.listIterator(0);
        while (iterator2.hasNext()) {
            TrackGroupEntry group = (TrackGroupEntry) iterator2.next();
            TrackBundle trackGroup = group.group;
            if (trackGroup.type != 3) continue;
            int length = group.length;
            for (int index = 0; index < length; ++index) {
                if (group.supported[index] != 4) continue;
                Integer index2 = index;
                entries.add(new Ref(trackGroup, index2));
                TrackFormat fmt = trackGroup.formats[index];
                String id = String.valueOf(entries.size() - 1);
                Set set3 = CaptionFormats.IN_BAND_TYPES;
                String label = fmt.label;
                String language = fmt.language;
                String sampleMimeType = fmt.sampleMimeType;
                int selectionFlags = fmt.selectionFlags;
                int roleFlags = fmt.roleFlags;
                boolean inBand = CollectionsKt.contains((Iterable) CaptionFormats.IN_BAND_TYPES, sampleMimeType);
                CaptionEntry entry = new CaptionEntry(id, label != null ? label : "", language != null ? language : "", inBand ? CaptionKind.IN_BAND : CaptionKind.SUBTITLES, (selectionFlags & 1) != 0, (selectionFlags & 2) != 0, inBand || (roleFlags & 0x400) != 0);
                selected.add(entry);
            }
        }

        // An identical list returns early and keeps the current selection. A new list clears the
        // selection and disables captions.
        if (selected.equals(host.captionTracks)) return;
        String joined = CollectionsKt.joinToString(selected, ", ", "", "", -1, "...", new Transform(12));
        Log.i("EmpPlayer", "caption tracks: ".concat(joined));
        host.captionRefs = entries;
        host.captionTracks = selected;
        host.selectedCaption = null;
        host.captionsEnabled = false;
        host.rebuild();
        ((SurfaceController) host.surfaceHandle.controller).setTracks(selected);
    }

    @Override
    public final void onSkipSilenceChanged(boolean playing) {
        final MediaPlayerController host = player;

        FfiConverter events = host.listener;
        PlaybackTracker tracker = host.reporter.tracker;
        // Elapsed time goes to the previous active state before the flip.
        if (playing != tracker.active) {
            tracker.accumulateTime();
            tracker.active = playing;
            tracker.updateStartTime();
        }
        host.eventGuard.check();
        MediaEngine engine = host.player;
        if (engine == null) return;
        if (playing) host.hasPlayed = true;
        VideoSurfaceLayout overlay = host.surface;
        if (overlay != null) overlay.setKeepScreenOn(playing);
        if (playing) {
            events.emit(EnumValue.STARTED);
        } else if (engine.playbackState() == 3) {
            events.emit(EnumValue.PAUSED);
        }
    }

    @Override
    public final void onPlayerStateChanged(FrameSize size) {
        int width = size.width;
        // A zero width or height is ignored and the stored size kept.
        if (width == 0) return;
        int height = size.height;
        MediaPlayerController host = player;
        if (height == 0) return;
        host.videoSize = size;
        VideoSurfaceLayout surface = host.surface;
        if (surface != null) surface.setVideoSize(size.pixelRatio, width, height);
    }

    @Override
    public final void onPlaybackError(PlayerFailure error) {
        int code = error.errorCode;
        MediaPlayerController host = player;

        MediaEngine engine = host.player;
        if (engine == null) return;
        boolean hasPlayed = host.hasPlayed;
        Set pauseCodes = ErrorCodes.PAUSE_CODES;
        // Find the first HTTP failure in the cause chain.
        ItemSequence seq = Sequences.toSeq(Sequences.filter(error, new Adapter(7)));
        TypeConverter converter = TypeConverter.OBJECT_TO_BOOLEAN;
        TypedSequence typed = new TypedSequence(seq, true, converter);
        SequenceIterator causes = new SequenceIterator(typed);
        HttpFailure httpFailure = (HttpFailure) (!causes.hasNext() ? null : causes.next());
        Integer statusCode = httpFailure != null ? httpFailure.statusCode : null;
        int cat;
        // Before first playback, code 2004 with a 4xx status other than 408 or 429 is category 4.
        // For example, 404 gives 4, while 429 falls through and gives 2.
        classify: {
            if (!hasPlayed && code == 2004) {
                Progression clientErrors = new IntSpan(400, 499, 1);
                if (statusCode != null) {
                    int status = statusCode;
                    if (400 <= status && status <= clientErrors.last && statusCode.intValue() != 408 && statusCode.intValue() != 429) {
                        cat = 4;
                        break classify;
                    }
                }
            }
            // 2000-2002, 2004, 1002 and 1003 are category 2. The listed codes are 4 and everything
            // else is 3.
            if (2000 <= code && code < 2003 || code == 2004 || code == 1003 || code == 1002) {
                cat = 2;
            } else if (code != 4005 && code != 4004 && code != 3003 && code != 3004 && code != 2005 && code != 2006 && code != 2007) {
                cat = 3;
            } else {
                cat = 4;
            }
        }
        boolean transientError = cat == 2;
        // If the engine is not ready, a category-2 error or pause code only marks failure. There
        // is no retry and no ERROR event.
        if (!engine.isReady() && (transientError || ErrorCodes.PAUSE_CODES.contains(code))) {
            String message = CommonUtils.concatThree(error.errorMessage(), " while paused: staying paused: ", ErrorFormatter.format(error));
            Logger logger = Tokens.LOGGER;
            Log.w("EmpPlayer", message, null);
            host.failed = true;
            return;
        }
        int playedFlag = host.hasPlayed ? 1 : 0;
        int retrySeed = host.retryCount;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // The native side decides from category, whether playback happened and retryCount.
        // retryCount only grows.
        byte shouldReprepare = UniffiLib.INSTANCE.uniffi_music_and_more_core_fn_func_emp_retry_playback_error(cat, (byte) playedFlag, retrySeed, status);
        CoreBindingsKt.checkCallStatus(CallErrorHandler.INSTANCE, status);
        if (shouldReprepare != 0) {
            host.retryCount++;
            String positionMsg = "at " + engine.positionMs() + " ms (retry " + IntText.format(host.retryCount) + ")";
            String message = ObjectUtils.concat(error.errorMessage(), ": preparing again ", positionMsg, ": ", ErrorFormatter.format(error));
            Logger logger = Tokens.LOGGER;
            Log.w("EmpPlayer", message, null);
            engine.reprepare();
            return;
        }
        String message = "playback error " + error.errorMessage() + ": " + ErrorFormatter.format(error);
        Logger logger = Tokens.LOGGER;
        Log.e("EmpPlayer", message, null);
        // Final failure keeps the error, marks failed and emits ERROR.
        host.lastError = error;
        host.failed = true;
        host.listener.emit(EnumValue.ERROR);
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PositionSnapshot oldPosition, PositionSnapshot newPosition) {
        // Only reason 1 counts. It runs an armed retry action and reports SEEK_COMPLETED.
        if (reason == 1) {
            MediaPlayerController host = player;
            RetryState retry = host.retry;
            if (retry.armed) {
                ((PendingAction) retry.action).run();
            }
            host.listener.emit(EnumValue.SEEK_COMPLETED);
        }
    }

    @Override
    public final void onTimelineChanged(MediaTimeline timeline, int state) {
        final MediaPlayerController host = player;
        MediaEngine engine = host.player;
        if (engine == null) return;
        TimelineWindow window = engine.window;
        if (timeline.isEmpty()) return;
        MediaTimeline current = engine.currentTimeline();
        // Placeholder or dynamic windows give no duration.
        if (!current.isEmpty() && current.getWindow(engine.currentWindowIndex(), window, 0L).isPlaceholder()) return;
        MediaTimeline current2 = engine.currentTimeline();
        if (!current2.isEmpty() && current2.getWindow(engine.currentWindowIndex(), window, 0L).dynamic) return;
        TimelinePeriod period = engine.period;
        engine.refreshTimeline();
        long duration;
        // While an ad period is active, the ad's duration is used instead of the window's.
        if (engine.hasActivePeriod()) {
            PlaybackSnapshot snapshot = engine.playbackSnapshot;
            PeriodId periodId = snapshot.periodId;
            snapshot.timeline.fillPeriod(periodId.uid, period);
            duration = Util.usToMs(period.adDurationUs(periodId.adGroupIndex, periodId.adIndexInGroup));
        } else {
            MediaTimeline current3 = engine.currentTimeline();
            if (current3.isEmpty()) {
                duration = -9223372036854775807L;
            } else {
                duration = Util.usToMs(current3.getWindow(engine.currentWindowIndex(), window, 0L).durationUs);
            }
        }
        // The sentinel set for an empty timeline and any non-positive value both mean unknown.
        Long durationMs = duration == -9223372036854775807L || duration <= 0L ? null : duration;
        if (durationMs == null) return;
        long dur = durationMs;
        PlayableItem item = host.mediaItem;
        if (item != null) {
            // The resume bar is updated on every known duration, even an unchanged one.
            ResumeBarState resumeBar = host.resumeBar;
            resumeBar.pendingRef = new Ref(item, durationMs);
        }
        Long previous = host.streamDurationMs;
        // An unchanged duration does not re-emit DURATION_CHANGED.
        if (previous != null && dur == previous.longValue()) return;
        host.streamDurationMs = durationMs;
        PlayableItem currentItem = host.mediaItem;
        Log.i("EmpPlayer", "stream duration " + dur + "ms (catalog " + (currentItem != null ? currentItem.catalog.catalogId : null) + ")");
        host.listener.emit(EnumValue.DURATION_CHANGED);
    }

    @Override
    public final void onSeek() {
        final MediaPlayerController host = player;
        host.firstFrameReady = true;
        VideoSurfaceLayout overlay = host.surface;
        if (overlay != null) overlay.setFirstFrame(true);
    }

    @Override
    public final void onVolumeChanged(int state, boolean hasAudio) {
        final MediaPlayerController host = player;
        host.eventGuard.check();
        // Losing audio always cancels retry. The pause handling below applies only to state 2.
        if (!hasAudio) {
            host.cancelRetry();
        }
        if (hasAudio || state != 2) return;
        MediaEngine engine = host.player;
        if (engine != null) {
            Log.i("EmpPlayer", "audio focus lost: paused");
            host.audioFocus.release();
            // PAUSED is emitted only while the engine is in state 2.
            if (engine.playbackState() == 2) {
                host.listener.emit(EnumValue.PAUSED);
            }
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSizeChange size) {
        final MediaPlayerController host = player;
        MediaEngine engine = host.player;
        // SPEED_CHANGED is reported only in engine state 3.
        if (engine != null && engine.playbackState() == 3) {
            host.listener.emit(EnumValue.SPEED_CHANGED);
        }
    }
}
