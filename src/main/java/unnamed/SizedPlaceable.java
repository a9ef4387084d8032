/*
 * A placeable whose measured size is set once in the constructor. Width is packed into the high 32
 * bits and height into the low 32 bits of one long, which is passed to setMeasuredSize, and every
 * variant uses the same packing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SizedPlaceable extends MeasuredPlaceable {
    public final int variant;

    public SizedPlaceable(int width, int height, int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                // Masking the height with 0xFFFFFFFF keeps a negative height's sign bits out of
                // the width half. For example, width 10 and height 20 pack to (10 << 32) | 20.
                this.setMeasuredSize((((long) width) << 32) | (((long) height) & 0xFFFFFFFFL));
                return;
            default:
                this.setMeasuredSize((((long) width) << 32) | (((long) height) & 0xFFFFFFFFL));
                return;
        }
    }

    private final void placeInternal(long position, float zIndex, @org.jetbrains.annotations.Nullable Function1 layerBlock) {
    }

    private final void placeInternalAlt(long position, float zIndex, @org.jetbrains.annotations.Nullable Function1 layerBlock) {
    }

    @Override
    public final void placeAt(long position, float zIndex, Function1 layerBlock) {
        switch (this.variant) {
            case 0:
            default:
                return;
        }
    }
}
