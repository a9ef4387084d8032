/*
 * Transport layout for music. Every MusicTransportLayout equals every other one and hashes to 0,
 * and its Builder has no members.
 */
package amazon.speech.model.cardrenderer;

public class MusicTransportLayout extends TransportLayout {

    public static class Builder {
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof MusicTransportLayout)) {
            return false;
        }
        MusicTransportLayout otherMusicTransportLayout = (MusicTransportLayout) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
