package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A graphics layer with fixed properties (Modifier.graphicsLayer with values): sets the alpha,
 * shape, clip and compositing mode on the layer scope each time the layer is built. The transform
 * origin and the shadow colours are kept with it.
 */
public final class GraphicsLayerBlock implements Function1 {
    public final float alpha;
    public final long transformOrigin;
    public final OutlineShape shape;
    public final boolean clip;
    public final long ambientShadowColor;
    public final long spotShadowColor;
    public final int compositingMode;

    public GraphicsLayerBlock(float alpha, long transformOrigin, OutlineShape shape, boolean clip, long ambientShadowColor,
            long spotShadowColor, int compositingMode) {
        this.alpha = alpha;
        this.transformOrigin = transformOrigin;
        this.shape = shape;
        this.clip = clip;
        this.ambientShadowColor = ambientShadowColor;
        this.spotShadowColor = spotShadowColor;
        this.compositingMode = compositingMode;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        LayerScope scope = (LayerScope) scopeArg;
        scope.setAlpha(alpha);
        scope.shape = shape;
        scope.clip = clip;
        scope.setCompositingMode(compositingMode);
        return Unit.INSTANCE;
    }
}
