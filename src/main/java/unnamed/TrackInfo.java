package unnamed;

import java.util.Objects;

/**
 * Record the native core hands across, as its converters in com.amazon.audiohome.core read and write it.
 */
public class TrackInfo {
    public HttpRequest request;
    public long id;
    public long useCaseId;
    public String label;
    public SearchScope searchScope;
    public long revision;
    public String primaryText;
    public String secondaryText;
    public String tertiaryText;
    public StreamInfo streamInfo;
    public TrackInfoMetadata metadata;
    public Settings settings;
    public long number;
    public String title;
    public String artist;
    public String album;
    public String subtitle;
    /**
     * The app that queued the track, when the caller knows it; the core's record doesn't carry it,
     * so a lifted track has none (the notification's Now Playing link then names no referrer).
     */
    public String appPackage;

    public TrackInfo() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrackInfo)) {
            return false;
        }
        TrackInfo that = (TrackInfo) other;
        return Objects.equals(request, that.request)
                && Objects.equals(id, that.id)
                && Objects.equals(useCaseId, that.useCaseId)
                && Objects.equals(label, that.label)
                && Objects.equals(searchScope, that.searchScope)
                && Objects.equals(revision, that.revision)
                && Objects.equals(primaryText, that.primaryText)
                && Objects.equals(secondaryText, that.secondaryText)
                && Objects.equals(tertiaryText, that.tertiaryText)
                && Objects.equals(streamInfo, that.streamInfo)
                && Objects.equals(metadata, that.metadata)
                && Objects.equals(settings, that.settings)
                && Objects.equals(number, that.number)
                && Objects.equals(title, that.title)
                && Objects.equals(artist, that.artist)
                && Objects.equals(album, that.album)
                && Objects.equals(subtitle, that.subtitle);
    }

    @Override
    public int hashCode() {
        return Objects.hash(request, id, useCaseId, label, searchScope, revision, primaryText, secondaryText, tertiaryText, streamInfo, metadata, settings, number, title, artist, album, subtitle);
    }
}
