package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;

/**
 * The node of a clickable element with a second action (a long press): TaskDispatcher kind 9 runs
 * that action, if any. While active and enabled (visible) it takes taps, long presses and the
 * select key.
 */
public class ActionNode extends ModifierNodeBase implements PointerEventHandler, KeyInputNode {
    public Function0 startHandler;
    public Function0 endHandler;
    public IndicationSource scope;
    public SuspendingBuffer key;
    public Role style;
    public String tag;
    public String label;
    public boolean visible;
    /** Set by the element when it hands the node new values. */
    public boolean updatePending;
    private boolean active = true;
    private NodeModifiers.LongClickHandler handler;

    public ActionNode(Function0 startHandler, Function0 endHandler, IndicationSource scope, SuspendingBuffer key, Role style, String tag,
            String label, boolean visible) {
        this.endHandler = endHandler;
        this.tag = tag;
        applyProperties(key, scope, visible, label, style, startHandler);
    }

    public final void applyProperties(SuspendingBuffer key, IndicationSource scope, boolean visible, String label, Role style, Function0 startHandler) {
        this.key = key;
        this.scope = scope;
        this.visible = visible;
        this.label = label;
        this.style = style;
        this.startHandler = startHandler;
        resetEndHandler();
    }

    /** Drops a press in progress; the next touch starts over with the current handlers. */
    public final void resetEndHandler() {
        handler = new NodeModifiers.LongClickHandler(startHandler, endHandler, label);
    }

    public final void setActive(boolean active) {
        this.active = active;
        if (!active) {
            resetEndHandler();
        }
    }

    @Override
    public boolean onPointerEvent(MotionEvent event, float x, float y) {
        return active && visible && handler.onPointerEvent(event, x, y);
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        return active && visible && handler.onKeyEvent(event);
    }
}
