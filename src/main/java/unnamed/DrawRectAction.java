package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawRectAction implements Function1 {
    public final boolean fullSize;
    public final gs brush;
    public final long size;
    public final float threshold;
    public final float inset;
    public final long startOffset;
    public final long endOffset;
    public final ya3 shape;

    public DrawRectAction(boolean z, t73 brush, long j, float f, float f2, long j2, long j3, ya3 shape) {
        this.fullSize = z;
        this.brush = brush;
        this.size = j;
        this.threshold = f;
        this.inset = f2;
        this.startOffset = j2;
        this.endOffset = j3;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj) {
        qh1 scope = (qh1) obj;
        scope.a();
        ou drawScope = scope.l;
        boolean fullSize = this.fullSize;
        gs brush = this.brush;
        long size = this.size;
        // With fullSize set, the brush fills the whole size with no shape or offset.
        if (fullSize) {
            ki0.H(scope, brush, 0L, 0L, size, null, 246);
        } else {
            // The high 32 bits hold the width's float bits.
            float width = Float.intBitsToFloat((int) (size >> 32));
            float threshold = this.threshold;
            // When narrower than the threshold, drawing is clipped to the area inset by the same
            // amount on every side.
            if (width < threshold) {
                float drawWidth = Float.intBitsToFloat((int) (drawScope.d() >> 32));
                float inset = this.inset;
                float right = drawWidth - inset;
                float bottom = Float.intBitsToFloat((int) (drawScope.d() & 0xffffffffL)) - inset;
                cd drawContext = drawScope.m;
                long previousSize = drawContext.K();
                drawContext.F().l();
                try {
                    ((cd) ((j3) drawContext.l).m).F().f(inset, inset, right, bottom, 0);
                    ki0.H(scope, brush, 0L, 0L, size, null, 246);
                } finally {
                    // Restores the canvas and the saved size even if drawing throws.
                    drawContext.F().i();
                    drawContext.a0(previousSize);
                }
            } else {
                // Otherwise the size is shrunk by the threshold and drawn with the shape between
                // the two offsets.
                long shrunkSize = td0.P(size, threshold);
                ki0.H(scope, brush, startOffset, endOffset, shrunkSize, shape, 208);
            }
        }
        return Unit.INSTANCE;
    }
}
