package unnamed;

/**
 * Text of a dp value: "12.0.dp", or "Dp.Unspecified" for the NaN sentinel.
 */
public final class DpText {
    private DpText() {
    }

    public static String format(float dp) {
        return Float.isNaN(dp) ? "Dp.Unspecified" : dp + ".dp";
    }
}
