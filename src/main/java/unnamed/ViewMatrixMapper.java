package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewMatrixMapper {
    public static final ViewMatrixMapper INSTANCE = new ViewMatrixMapper();

    /**
     * Fills values with the view's global transform, shifted by the root view's window location
     * minus its screen location. location serves as scratch and ends holding the window position.
     */
    public final void mapToScreenMatrix(View view, float[] values, Matrix matrix, int[] location) {
        matrix.reset();
        view.transformMatrixToGlobal(matrix);
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            view = (View) parent;
            parent = view.getParent();
        }
        // Both offsets come from the topmost View ancestor, not from this view.
        view.getLocationOnScreen(location);
        int screenX = location[0];
        int screenY = location[1];
        view.getLocationInWindow(location);
        matrix.postTranslate((float) (location[0] - screenX), (float) (location[1] - screenY));
        vf.copyValues(values, matrix);
    }
}
