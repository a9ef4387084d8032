package unnamed;

/**
 * One motion curve of a theme: the cubic-bezier control values (value, duration, delay) handed to the spring spec.
 */
public final class Elevation {
    public final float value;
    public final float duration;
    public final float delay;

    public Elevation(float value, float duration, float delay) {
        this.value = value;
        this.duration = duration;
        this.delay = delay;
    }
}
