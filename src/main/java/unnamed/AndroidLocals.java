package unnamed;

import android.content.Context;

/**
 * The composition locals the host view provides to everything it composes: its context, the
 * context's configuration and the layout direction.
 */
public abstract class AndroidLocals {
    public static final CompositionLocal localContext = new CompositionLocal(1, () -> {
        throw new IllegalStateException("CompositionLocal LocalContext not present");
    });
    public static final CompositionLocal localConfiguration = new CompositionLocal(1, () -> {
        throw new IllegalStateException("CompositionLocal LocalConfiguration not present");
    });
    public static final CompositionLocal layoutDirection = new CompositionLocal(1, () -> LayoutDirection.Ltr);

    /** The string resource id in the composition's context (stringResource). */
    public static String stringResource(int id, Composer composer) {
        return ((Context) composer.consume(localContext)).getResources().getString(id);
    }
}
