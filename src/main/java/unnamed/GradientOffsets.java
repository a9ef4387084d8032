package unnamed;

/** Where each colour of a gradient stands, from 0 at the top to 1 at the bottom; null spaces them evenly. */
public final class GradientOffsets {
    public final float[] stops;

    public GradientOffsets(float[] stops) {
        this.stops = stops;
    }
}
