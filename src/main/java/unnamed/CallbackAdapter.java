package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import amazon.speech.simclient.endpointstate.StateResult;
import amazon.speech.simclient.endpointstate.model.EndpointStateIdentifier;
import amazon.speech.simclient.endpointstate.model.EndpointStatePayload;
import amazon.speech.simclient.endpointstate.v3.callbacks.EndpointStateRetrieveCallback;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.text.CueEncoder;
import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter for several callback interfaces. classId picks the branch in accept and accept2. Every
 * other method casts target to one fixed type, so target must suit the method that will be called.
 */
public final class CallbackAdapter
    implements ResultCallback, EndpointStateRetrieveCallback, Consumer
{
    public final int classId;
    public final Object target;

    public CallbackAdapter(int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    public long a(long timeUs) {
        FlacStreamMetadata source = (FlacStreamMetadata) this.target;
        // Multiplies before dividing so that fractions of a second are not lost: timeUs 2_000_000
        // with sampleRate 44100 gives 88200. The product must fit in a long. The sample number is
        // kept between 0 and totalSamples - 1.
        return Util.constrainValue(timeUs * source.sampleRate / 1_000_000L, 0L, source.totalSamples - 1L);
    }

    @Override
    public void accept(Object obj) {
        int ordinal = classId;
        Object obj2 = this.target;
        switch (ordinal) {
            case 19:
                SubtitleSampleOutput segmentTracker = (SubtitleSampleOutput) obj2;
                CuesWithTiming timedSegments = (CuesWithTiming) obj;
                SubtitleSample segmentEntry = new SubtitleSample(
                        timedSegments.startTimeUs,
                        new CueEncoder().encode(timedSegments.cues, timedSegments.durationUs));
                segmentTracker.samples.add(segmentEntry);
                long seekTimeUs = segmentTracker.seekTimeUs;
                // The entry is always recorded in samples. When seekTimeUs is unset, every entry
                // is written. Otherwise entries that start before seekTimeUs are only recorded.
                if (seekTimeUs == -9223372036854775807L || timedSegments.startTimeUs >= seekTimeUs) {
                    segmentTracker.write(segmentEntry);
                    break;
                }
                break;
            default:
                ((ImmutableList.Builder) obj2).add((CuesWithTiming) obj);
                break;
        }
    }

    @Override
    public void accept2(Object obj) {
        int ordinal = classId;
        Object obj2 = this.target;
        switch (ordinal) {
            case 1:
                MediaMetadata mediaMetadata = (MediaMetadata) obj2;
                ((Player.Listener) obj).onMediaMetadataChanged(mediaMetadata);
                break;
            case 2:
                PlaybackException playbackError = (PlaybackException) obj2;
                ((Player.Listener) obj).onPlayerErrorChanged(playbackError);
                break;
            case 6:
                PlaybackParameters playbackParameters = (PlaybackParameters) obj2;
                ((Player.Listener) obj).onPlaybackParametersChanged(playbackParameters);
                break;
            case 7:
                Tracks tracks = (Tracks) obj2;
                ((Player.Listener) obj).onTracksChanged(tracks);
                break;
            case 8:
                PlaybackException playbackException = (PlaybackException) obj2;
                ((Player.Listener) obj).onPlayerError(playbackException);
                break;
            case 9:
                Player player = (Player) obj2;
                ((Player.Listener) obj).onPlaybackParametersChanged(player.getPlaybackParameters());
                break;
            case 10:
                Metadata metadata = (Metadata) obj2;
                ((Player.Listener) obj).onMetadata(metadata);
                break;
            default:
                // Any classId without its own case expects target to be a List.
                List list = (List) obj2;
                ((Player.Listener) obj).onCues(list);
                break;
        }
    }

    // Replaces the shared list with a copy that lacks the first element equal to the target.
    public void removeMatching() {
        Function2 match = (Function2) this.target;
        // Writers hold Snapshots.lock and swap in a new list instead of mutating the old one,
        // so anyone iterating the old applyObservers keeps a stable view.
        synchronized (Snapshots.lock) {
            Iterable oldSubscribers = Snapshots.applyObservers;
            // Throws NullPointerException if applyObservers is null.
            oldSubscribers.getClass();
            boolean notYetRemoved = true;
            ArrayList listCopy = new ArrayList(CollectionsKt.collectionSizeOrDefault(oldSubscribers, 10));
            for (Object o : oldSubscribers) {
                boolean keep = false;
                // After the first element that matches per Intrinsics.areEqual, notYetRemoved is false, so every
                // later element is kept, duplicates included.
                if (!notYetRemoved || !Intrinsics.areEqual(o, match)) {
                    keep = true;
                } else {
                    notYetRemoved = false;
                }
                if (keep) {
                    listCopy.add(o);
                }
            }
            Snapshots.applyObservers = listCopy;
        }
    }


    public ImmutableList d(int rendererId, TrackGroup trackGroup, int[] assignments) {
        DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.target;
        ImmutableList.Builder builder = ImmutableList.builder();
        // assignments needs at least trackGroup.length entries, or the indexing throws.
        for(int i = 0; i < trackGroup.length; i++) {
            int assignmentResult = assignments[i];
            builder.add(new ImageTrackCandidate(rendererId, trackGroup, i, parameters, assignmentResult));
        }
        return builder.build();
    }

    public int e(Object obj) {
        Format format = (Format) this.target;
        MediaCodecInfo codecInfo = (MediaCodecInfo) obj;
        String mimeType = codecInfo.mimeType;

        // A codec whose MIME type matches neither the format's nor its alternative codec MIME type
        // scores 0 without the support check.
        if (!mimeType.equals(format.sampleMimeType) && !mimeType.equals(MediaCodecUtil.getAlternativeCodecMimeType(format))) {
            return 0;
        }

        return codecInfo.isFormatFunctionallySupported(format) ? 1 : 0;
    }

    @Override
    public void onStateRetrievedResult(
            final EndpointStateIdentifier identifier,
            final EndpointStatePayload endpointStatePayload,
            final StateResult stateResult) {
        final Function1 callback = (Function1) this.target;
        // A null identifier or stateResult throws NullPointerException here. A null payload is
        // allowed.
        identifier.getClass();
        stateResult.getClass();
        if (stateResult != StateResult.SUCCESS) {
            ColorUtils.logWarning("AudioHome.Entitlements", "entitlement state: " + stateResult.name());
        }
        final String state =
                endpointStatePayload != null ? endpointStatePayload.getPayload() : null;
        // The callback gets null on any non-SUCCESS result or a missing payload, and never a
        // payload that came with a failure.
        final String result = stateResult == StateResult.SUCCESS ? state : null;
        callback.invoke(result);
    }

    /**
     * tag is not stored, so this builds the same object as the other constructor.
     */
    public CallbackAdapter(AnalyticsListener.EventTime tag, Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }
}
