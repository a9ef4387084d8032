package unnamed;

/**
 * Text that shrinks to fit: font sizes from min to max in steps of step (packed text units, as
 * TextUnitKt.pack makes them).
 */
public final class AutoSizeSpec {
    public final long minFontSize;
    public final long maxFontSize;
    public final long stepSize;

    public AutoSizeSpec(long minFontSize, long maxFontSize, long stepSize) {
        this.minFontSize = minFontSize;
        this.maxFontSize = maxFontSize;
        this.stepSize = stepSize;
    }
}
