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
     * The Now Playing item as its BI events name it: the play queue (the item's playback session),
     * the track, the provider and the media category.
     */
    public static NowPlayingBiEvent of(NowPlaying item) {
        return new NowPlayingBiEvent(item.playbackSessionId, item.audioItemId, item.provider, item.mediaCategory);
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
