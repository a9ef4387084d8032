/*
 * Holds one shared TextMeasureBase, built with argument 10, for static access.
 */
package unnamed;

public final class ConstantsHolder {
    public static final TextMeasureBase cache = new TextMeasureBase(10);
}
