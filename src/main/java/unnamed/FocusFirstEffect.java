package unnamed;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The effect of ComposeUtils2.focusFirstWhen: with keyboard input (input mode 2) it moves focus to
 * the first of the requesters the state holds; with touch input it does nothing.
 */
public final class FocusFirstEffect implements Function2 {
    public final int inputMode;
    public final MutableValue requesters;

    public FocusFirstEffect(int inputMode, MutableValue requesters) {
        this.inputMode = inputMode;
        this.requesters = requesters;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        FocusRequester[] array = (FocusRequester[]) requesters.getValue();
        if (inputMode == 2 && array.length > 0) {
            array[0].requestFocus();
        }
        return Unit.INSTANCE;
    }
}
