package unnamed;

import android.content.res.Configuration;

/**
 * The input the host view was last driven by: 1 for touch, 2 for keys (a remote or keyboard). It
 * starts from the view's touch mode and follows the events the host dispatches and the window's
 * touch mode.
 */
public final class InputModeManager {
    public static final int TOUCH = 1;
    public static final int KEYBOARD = 2;

    private final MutableValue mode;

    public InputModeManager(int initialMode) {
        this.mode = MutableStateFactory.createState(initialMode);
    }

    public final int getInputMode() {
        return (Integer) mode.getValue();
    }

    public final void setInputMode(int inputMode) {
        if (getInputMode() != inputMode) {
            mode.setValue(inputMode);
        }
    }

    /** Follows the device in a new configuration: touch where it has a touch screen, keys where not. */
    public final void follow(Configuration configuration) {
        setInputMode(configuration.touchscreen != Configuration.TOUCHSCREEN_NOTOUCH ? TOUCH : KEYBOARD);
    }
}
