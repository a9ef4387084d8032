package unnamed;

/** Feedback state of clickable components. */
public abstract class ClickUtils {
    /** Whether focus is shown: the screen is driven by keys (d-pad), not by touch. */
    public static final boolean isFocusVisible(Composer composer) {
        return ((InputModeManager) composer.consume(AndroidLocals.inputModeManager)).getInputMode() == InputModeManager.KEYBOARD;
    }

    /** The indication a tab shows when pressed or focused, for the theme and the tab's shape. */
    public static final IndicationSource indication(Object theme, CornerShape shape) {
        return new FocusIndication(theme, shape);
    }
}
