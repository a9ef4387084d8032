package unnamed;

import kotlin.jvm.functions.Function1;

/** Turns a colour animation's vector (alpha, red, green, blue) back into a Color of space, each component clamped to 0..1. */
public final class VectorFn implements Function1 {
    public final int kind;
    public final ColorSpace space;

    public VectorFn(int kind, ColorSpace space) {
        this.kind = kind;
        this.space = space;
    }

    @Override
    public final Object invoke(Object value) {
        FloatVector4 vector = (FloatVector4) value;
        return new Color(ColorUtils.packColor(clamp(vector.v2), clamp(vector.v3), clamp(vector.v4), clamp(vector.v1), this.space));
    }

    private static float clamp(float component) {
        return Math.max(0f, Math.min(1f, component));
    }
}
