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
}
