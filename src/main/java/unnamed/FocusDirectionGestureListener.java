/*
 * Turns fling gestures into focus moves for a FlingFocusController. onFling checks the
 * controller's disabled flag and orientation. Orientation 1 reacts only to mostly horizontal
 * flings and orientation 2 only to mostly vertical ones. Focus moves with direction 1 for positive
 * velocity and 2 otherwise. The other callbacks do nothing, and those returning a boolean report
 * the event as consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FocusDirectionGestureListener implements GestureDetector.OnGestureListener {
    public final FlingFocusController controller;

    public FocusDirectionGestureListener(FlingFocusController controller) {
        this.controller = controller;
    }

    /**
     * Returning true on the down event keeps the GestureDetector delivering the rest of the
     * gesture, including the fling.
     */
    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        FlingFocusController controller = this.controller;
        Context2 owner = controller.owner;
        if (!controller.disabled) {
            int orientation = controller.orientation;
            if (orientation == 1) {
                // Example: velocityX 800 and velocityY -300 gives a horizontal fling with positive
                // velocity, so direction is 1. Equal speeds on both axes move nothing.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    int direction = 2;
                    if (velocityX > 0.0f) {
                        direction = 1;
                    }
                    ((FocusOwnerImpl) owner.view.getFocusOwner()).moveFocus(direction, false);
                    return true;
                }
            } else if (orientation == 2 && Math.abs(velocityY) > Math.abs(velocityX)) {
                int direction2 = 2;
                if (velocityY > 0.0f) {
                    direction2 = 1;
                }
                ((FocusOwnerImpl) owner.view.getFocusOwner()).moveFocus(direction2, false);
            }
        }
        // Reports the fling as handled even when disabled or when focus did not move.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }
}
