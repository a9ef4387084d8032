package unnamed;

/** One stop of the live band's gradient: its position along the band (0 to 1) and its intensity. */
public final class LiveBandPoint {
    public final float position;
    public final float intensity;

    public LiveBandPoint(float position, float intensity) {
        this.position = position;
        this.intensity = intensity;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof LiveBandPoint && Float.compare(position, ((LiveBandPoint) other).position) == 0
                && Float.compare(intensity, ((LiveBandPoint) other).intensity) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(position) * 31 + Float.hashCode(intensity);
    }
}
