package unnamed;

import kotlin.jvm.functions.Function1;

/** Turns a Color into the vector a colour animation runs on: alpha, red, green and blue in the colour's own space. */
public final class ConverterFns implements Function1 {
    public static final ConverterFns toVector = new ConverterFns();

    @Override
    public final Object invoke(Object value) {
        long color = ((Color) value).packedValue;
        return new FloatVector4(Color.getAlpha(color), Color.getRed(color), Color.getGreen(color), Color.getBlue(color));
    }
}
