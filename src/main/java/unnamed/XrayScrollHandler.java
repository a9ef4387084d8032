package unnamed;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The X-Ray panel's keys: a press of d-pad down or up scrolls the text by the fade height, down or
 * up. The press is consumed only when the text moved, so at either end focus may leave the panel.
 */
public final class XrayScrollHandler implements Function1 {
    public final float step;
    public final ScrollPosition scroll;
    public final CoroutineScope scope;

    public XrayScrollHandler(float step, ScrollPosition scroll, CoroutineScope scope) {
        this.step = step;
        this.scroll = scroll;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object value) {
        KeyEvent event = (KeyEvent) value;
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        int direction;
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
            direction = 1;
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            direction = -1;
        } else {
            return false;
        }
        return this.scroll.scrollTo(this.scroll.getValue() + direction * Math.round(this.step)) != 0;
    }
}
