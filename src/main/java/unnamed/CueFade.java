package unnamed;

/**
 * How the Now Playing cue label moves: the progress position it is placed at (startValue), the
 * alpha it animates to (endValue, 1 to fade in, 0 to fade out) and the animation length in
 * milliseconds (0 shows it at once).
 */
public final class CueFade {
    public final float startValue;
    public final float endValue;
    public final int durationMs;

    public CueFade(float startValue, float endValue, int durationMs) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.durationMs = durationMs;
    }
}
