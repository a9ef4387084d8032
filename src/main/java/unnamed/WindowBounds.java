/*
 * Holds a window's four edges as final ints copied from a Rect, so later changes to that Rect do
 * not reach it.
 */
package unnamed;

import android.graphics.Rect;

/**
 * A window's bounds in pixels on its display.
 */
public final class WindowBounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public WindowBounds(Rect rect) {
        this.left = rect.left;
        this.top = rect.top;
        this.right = rect.right;
        this.bottom = rect.bottom;
    }

    /**
     * Each call allocates a new Rect, so changing the result leaves these fields untouched.
     */
    public final Rect toRect() {
        return new Rect(left, top, right, bottom);
    }
}
