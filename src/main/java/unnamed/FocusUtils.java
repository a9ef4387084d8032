package unnamed;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function0;

/** Key handling of focused panels. */
public abstract class FocusUtils {
    /**
     * The back key, while the node holds the focus, runs onBack when it is released; both its press
     * and release are consumed so the activity does not see it. Other keys pass on.
     */
    public static final Modifier onBackKey(Modifier modifier, Function0 onBack) {
        return NodeModifiers.onKeyEvent(modifier, event -> {
            KeyEvent key = (KeyEvent) event;
            if (key.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (key.getAction() == KeyEvent.ACTION_UP) {
                onBack.invoke();
            }
            return true;
        });
    }
}
