package amazon.speech.model.cardrenderer;

/**
 * Transport layout for sports. Every SportsTransportLayout equals every other one and hashes to 0.
 */
public class SportsTransportLayout extends TransportLayout {
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SportsTransportLayout)) {
            return false;
        }
        SportsTransportLayout otherSportsTransportLayout = (SportsTransportLayout) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
