/*
 * Transport layout for music stations. Any two MusicStationTransportLayout instances are equal and
 * every instance hashes to 0, which keeps equals and hashCode consistent. Its Builder has no
 * members.
 */
package amazon.speech.model.cardrenderer;

public class MusicStationTransportLayout extends TransportLayout {

    public static class Builder {
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof MusicStationTransportLayout)) {
            return false;
        }
        MusicStationTransportLayout otherMusicStationTransportLayout = (MusicStationTransportLayout) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
