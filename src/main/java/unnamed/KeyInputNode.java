package unnamed;

import android.view.KeyEvent;

/** A modifier element that takes key events while its node holds the focus; true consumes the event. */
public interface KeyInputNode extends Modifier {
    boolean onKeyEvent(KeyEvent event);
}
