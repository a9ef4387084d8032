package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One-argument blocks chosen by kind, with the value they captured. Kind 6 is the graphics-layer
 * block of a shadow (ShadowGraphicsLayerElement): it sets the layer's elevation, shape and shadow
 * colours and never clips. Kind 24 draws behind the nav rail's scrolled items (SharedUtils): it clips
 * the canvas to the rail's rounded frame, so the items show only inside it. Kind 19 is an empty
 * gesture handler (PointerInputHandler2's drag handlers). Kind 15, with no argument, is the lazy
 * input connection of the view it captured (ViewInputHelper).
 */
public final class IndexedLambda implements Function0, Function1 {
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
    public final Object invoke() {
        if (kind == 15) {
            return new BaseInputConnection((View) captured, false);
        }
        throw new IllegalStateException("No block of kind " + kind);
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
            case 24: {
                ScrollOffsetState state = (ScrollOffsetState) captured;
                ContentDrawer drawer = (ContentDrawer) arg;
                PixelRect frame = state.frame;
                Path path = new Path();
                path.addRoundRect(new RectF(frame.left, frame.top, frame.right, frame.bottom), state.radius, state.radius, Path.Direction.CW);
                drawer.canvas.clipPath(path);
                return Unit.INSTANCE;
            }
            case 19:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No block of kind " + kind);
        }
    }
}
