package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The conversions of animated values to their animation vectors and back.
 */
public final class Converters {
    private Converters() {
    }

    /** A Float animates as a one-component vector. */
    public static final TwoWayMapping FLOAT = new TwoWayMapping(
            (Function1<Object, Object>) value -> new FloatVector1(((Number) value).floatValue()),
            (Function1<Object, Object>) vector -> ((FloatVector1) vector).v1);

    /** An Int animates as a one-component vector; coming back, the component is truncated toward zero. */
    public static final TwoWayMapping INT = new TwoWayMapping(
            (Function1<Object, Object>) value -> new FloatVector1(((Number) value).intValue()),
            (Function1<Object, Object>) vector -> (int) ((FloatVector1) vector).v1);
}
