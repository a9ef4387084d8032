package unnamed;

import android.content.Context;

/**
 * The composition locals the host view provides to everything it composes: its context, the
 * context's configuration, the layout direction, the density and the input mode.
 */
public abstract class AndroidLocals {
    public static final CompositionLocal localContext = new CompositionLocal(1, () -> notProvided("LocalContext"));
    public static final CompositionLocal localConfiguration = new CompositionLocal(1, () -> notProvided("LocalConfiguration"));
    public static final CompositionLocal layoutDirection = new CompositionLocal(1, () -> LayoutDirection.Ltr);
    public static final CompositionLocal density = new CompositionLocal(1, () -> notProvided("LocalDensity"));
    /** The registry saveable values are saved to and restored from; none unless one is provided. */
    public static final CompositionLocal saveableStateRegistry = new CompositionLocal(1, () -> null);
    public static final CompositionLocal inputModeManager = new CompositionLocal(1, () -> notProvided("LocalInputManager"));
    /** The host view itself. */
    public static final CompositionLocal localView = new CompositionLocal(1, () -> notProvided("LocalView"));

    /** Fails for a composition local that nothing provided and that has no default. */
    public static Object notProvided(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }

    /** The string resource id in the composition's context (stringResource). */
    public static String stringResource(int id, Composer composer) {
        return ((Context) composer.consume(localContext)).getResources().getString(id);
    }
}
