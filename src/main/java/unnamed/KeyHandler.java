package unnamed;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Long click by key: holding the select key (center or enter) runs the long click once, on the
 * first repeat of its key-down, and consumes the key's events until it is released. Kind 9 holds
 * the long click itself, kind 10 a MutableValue with the latest one.
 */
public final class KeyHandler implements Function1 {
    public final int kind;
    public final Object longClick;
    public boolean held;

    public KeyHandler(int kind, Object longClick) {
        this.kind = kind;
        this.longClick = longClick;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent event = (KeyEvent) obj;
        int code = event.getKeyCode();
        if (code != KeyEvent.KEYCODE_DPAD_CENTER && code != KeyEvent.KEYCODE_ENTER && code != KeyEvent.KEYCODE_NUMPAD_ENTER) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() > 0) {
            if (!this.held) {
                this.held = true;
                Function0 block = this.kind == 10 ? (Function0) ((MutableValue) this.longClick).getValue() : (Function0) this.longClick;
                block.invoke();
            }
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_UP && this.held) {
            this.held = false;
            return true;
        }
        return false;
    }
}
