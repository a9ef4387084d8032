/*
 * Holds one shared Canvas and unwraps a CanvasOps to its canvas; the CanvasOps must be a
 * CanvasOpsImpl.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasAccess {

    public static final Canvas sharedCanvas = new Canvas();

    public static final Canvas canvasOf(CanvasOps canvasOps) {
        return ((CanvasOpsImpl) canvasOps).canvas;
    }
}
