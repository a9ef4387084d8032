package unnamed;

import android.view.MotionEvent;

import java.util.HashMap;

/**
 * Turns a motion event into the pointer changes a hit path dispatches (FileCache kind 6): one
 * TouchSample per pointer, at its position in the event (packed, float x high, float y low) and of
 * its tool type, carrying that pointer's state at the previous event. A pointer that is not down
 * after the event is forgotten; the pointers of a hover event issue enter and exit events.
 */
public final class PointerChangeProducer {
    private final HashMap<Long, TouchSample> previous = new HashMap<>();

    public final PointerEventContext convert(MotionEvent event) {
        int action = event.getActionMasked();
        boolean hover = action == MotionEvent.ACTION_HOVER_ENTER || action == MotionEvent.ACTION_HOVER_MOVE
                || action == MotionEvent.ACTION_HOVER_EXIT;
        int count = event.getPointerCount();
        PointerEventBuffer changes = new PointerEventBuffer(count);
        LongArrayList enterExitIds = new LongArrayList(0);
        for (int i = 0; i < count; i++) {
            long id = event.getPointerId(i);
            boolean up = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || (action == MotionEvent.ACTION_POINTER_UP && i == event.getActionIndex());
            boolean pressed = !hover && !up;
            long position = (long) Float.floatToRawIntBits(event.getX(i)) << 32 | Float.floatToRawIntBits(event.getY(i)) & 0xFFFFFFFFL;
            long uptime = event.getEventTime();
            TouchSample before = previous.get(id);
            TouchSample sample = new TouchSample(id, uptime, position, pressed, event.getPressure(i),
                    before != null ? before.uptimeMillis : uptime, before != null ? before.position : position,
                    before != null && before.pressed, event.getToolType(i), null, 0L, 1.0f, 0L, position);
            changes.add(id, sample);
            if (pressed) {
                previous.put(id, sample);
            } else {
                previous.remove(id);
            }
            if (hover) {
                enterExitIds.add(id);
            }
        }
        return new PointerEventContext(changes, enterExitIds);
    }
}
