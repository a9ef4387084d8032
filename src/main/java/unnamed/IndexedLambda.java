package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument blocks chosen by kind, with the value they captured. Kind 6 is the graphics-layer
 * block of a shadow (ShadowGraphicsLayerElement): it sets the layer's elevation, shape and shadow
 * colours and never clips.
 */
public final class IndexedLambda implements Function1 {
    public final int kind;
    public final Object captured;

    public IndexedLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    public IndexedLambda(int kind) {
        this(kind, null);
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 6: {
                ShadowGraphicsLayerElement element = (ShadowGraphicsLayerElement) captured;
                LayerScope scope = (LayerScope) arg;
                scope.shadowElevation = element.elevation * scope.density.getDensity();
                scope.shape = element.shape;
                scope.clip = false;
                scope.ambientShadowColor = element.ambientColor;
                scope.spotShadowColor = element.spotColor;
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("No block of kind " + kind);
        }
    }
}
