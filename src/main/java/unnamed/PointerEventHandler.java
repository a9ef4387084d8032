package unnamed;

import android.view.MotionEvent;

/**
 * A modifier element that takes touches over its node; x and y are relative to the node. True
 * consumes the event.
 */
public interface PointerEventHandler extends Modifier {
    boolean onPointerEvent(MotionEvent event, float x, float y);
}
