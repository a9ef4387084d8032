/*
 * Builds a 16-float transform from a view's local coordinates toward screen coordinates, in the
 * array layout copyValues writes.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewMatrixMapper {
    public static final ViewMatrixMapper INSTANCE = new ViewMatrixMapper();

    /**
     * Starts from transformMatrixToGlobal, then finds the topmost View ancestor and
     * post-translates by its window position minus its screen position. location must hold at
     * least two ints and is reused for both lookups; values needs 16 entries. E.g. an ancestor at
     * screen (0,100) and window (0,0) adds a translation of (0,-100).
     */
    public final void mapToScreenMatrix(View view, float[] values, Matrix matrix, int[] location) {
        matrix.reset();
        view.transformMatrixToGlobal(matrix);
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            view = (View) parent;
            parent = view.getParent();
        }
        view.getLocationOnScreen(location);
        int screenX = location[0];
        int screenY = location[1];
        view.getLocationInWindow(location);
        matrix.postTranslate((float) (location[0] - screenX), (float) (location[1] - screenY));
        copyValues(values, matrix);
    }

    /**
     * Writes the 3x3 view matrix into values as a 4x4 transform: x' = values[0]*x + values[4]*y +
     * values[12], y' = values[1]*x + values[5]*y + values[13]; z passes through.
     */
    public static void copyValues(float[] values, Matrix matrix) {
        float[] nine = new float[9];
        matrix.getValues(nine);
        values[0] = nine[Matrix.MSCALE_X];
        values[1] = nine[Matrix.MSKEW_Y];
        values[2] = 0.0F;
        values[3] = nine[Matrix.MPERSP_0];
        values[4] = nine[Matrix.MSKEW_X];
        values[5] = nine[Matrix.MSCALE_Y];
        values[6] = 0.0F;
        values[7] = nine[Matrix.MPERSP_1];
        values[8] = 0.0F;
        values[9] = 0.0F;
        values[10] = 1.0F;
        values[11] = 0.0F;
        values[12] = nine[Matrix.MTRANS_X];
        values[13] = nine[Matrix.MTRANS_Y];
        values[14] = 0.0F;
        values[15] = nine[Matrix.MPERSP_2];
    }
}
