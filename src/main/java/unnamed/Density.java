package unnamed;

/**
 * The screen density the layout and drawing code converts dp (and sp) to pixels with.
 */
public interface Density {
    float getDensity();

    float getFontScale();

    default float toPx(float dp) {
        return dp * getDensity();
    }

    default int roundToPx(float dp) {
        float px = toPx(dp);
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }

    /** A text size packed as a TextUnit in sp (value in the low 32 bits) to pixels, with the font scale applied. */
    default float spToPx(long sp) {
        return toPx(Float.intBitsToFloat((int) sp) * getFontScale());
    }

    default float toDp(float px) {
        return px / getDensity();
    }
}
