package unnamed;

/** Feedback state of clickable components. */
public abstract class ClickUtils {
    /** Whether focus is shown: the screen is driven by keys (d-pad), not by touch. */
    public static final boolean isFocusVisible(Composer composer) {
        return ((InputModeManager) composer.consume(AndroidLocals.inputModeManager)).getInputMode() == InputModeManager.KEYBOARD;
    }
}
