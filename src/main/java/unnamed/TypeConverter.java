/*
 * A Function1 with three shared instances chosen by mode. Mode 0 reads the input as a Number and
 * returns null, so a non-Number input throws ClassCastException. Mode 1 reports whether the input
 * is Unresolved. Any other mode turns an Integer ARGB value into a Color, or false into
 * Color.Unspecified.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TypeConverter implements Function1 {
    public static final TypeConverter NUMBER_TO_NULL = new TypeConverter(0);
    public static final TypeConverter OBJECT_TO_BOOLEAN = new TypeConverter(1);
    public static final TypeConverter INTEGER_TO_TIME = new TypeConverter(2);
    public final int mode;

    public TypeConverter(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.mode) {
            case 0:
                ((Number) input).intValue();
                return null;
            case 1:
                return input instanceof Unresolved;
            default: {
                Color color;
                // Only Boolean.FALSE maps to Color.Unspecified. Any other input must be an
                // Integer; for example, Boolean.TRUE or a Long throws ClassCastException at the
                // cast below.
                if (Intrinsics.areEqual(input, Boolean.FALSE)) {
                    long defaultValue = Color.Unspecified;
                    color = new Color(defaultValue);
                } else {
                    long value = ColorUtils.fromArgb((int) (Integer) input);
                    color = new Color(value);
                }
                return color;
            }
        }
    }
}
