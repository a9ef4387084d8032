package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public final class NowPlayingBiEvent {
    public String playQueueId;
    public String trackId;
    public String providerName;
    public String mediaType;

    public NowPlayingBiEvent(String playQueueId, String trackId, String providerName, String mediaType) {
        this.playQueueId = playQueueId;
        this.trackId = trackId;
        this.providerName = providerName;
        this.mediaType = mediaType;
    }

    /**
     * The event fields of what is playing: its play queue, track, provider and media kind (the
     * core's optional strings; none while nothing plays, as the mini player's clicks report).
     */
    public static NowPlayingBiEvent of(NowPlaying nowPlaying) {
        if (nowPlaying == null) {
            return new NowPlayingBiEvent(null, null, null, null);
        }
        return new NowPlayingBiEvent(nowPlaying.playbackSourceId, nowPlaying.audioItemId, nowPlaying.provider, nowPlaying.mediaCategory);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NowPlayingBiEvent)) {
            return false;
        }
        NowPlayingBiEvent that = (NowPlayingBiEvent) other;
        return Objects.equals(playQueueId, that.playQueueId)
                && Objects.equals(trackId, that.trackId)
                && Objects.equals(providerName, that.providerName)
                && Objects.equals(mediaType, that.mediaType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(playQueueId, trackId, providerName, mediaType);
    }
}
