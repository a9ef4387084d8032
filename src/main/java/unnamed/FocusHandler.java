package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * What a sheet does when its focus changes or no focus move succeeded (ComposeUtils2.showSheet,
 * CallbackRunnable case 4, FocusRestoreEffect). Provided through {@link #LOCAL}.
 */
public final class FocusHandler {
    public static final CompositionLocal LOCAL = new CompositionLocal(1, () -> AndroidLocals.notProvided("LocalFocusHandler"));

    public final Function0 onFocusChanged;
    public final Function0 onNoTarget;

    public FocusHandler(Function0 onFocusChanged, Function0 onNoTarget) {
        this.onFocusChanged = onFocusChanged;
        this.onNoTarget = onNoTarget;
    }

    public static void notifyFocusChanged(FocusHandler handler) {
        handler.onFocusChanged.invoke();
    }

    public static void activate(FocusHandler handler) {
        handler.onNoTarget.invoke();
    }
}
