package unnamed;

/**
 * The constants of the platform's fling spline: the scroll friction, and the deceleration rate
 * ln(0.78) / ln(0.9) as the numerator and that rate less one as the denominator of the distance
 * exponent.
 */
public abstract class FlingConstants {
    public static final float SPLINE_START = android.view.ViewConfiguration.getScrollFriction();
    public static final double RATE_NUMERATOR = Math.log(0.78) / Math.log(0.9);
    public static final double RATE_DENOMINATOR = RATE_NUMERATOR - 1.0;
}
