/*
 * Holds nine captured values and, when invoked as a two-argument function with a Composer and an
 * Integer, passes them all to CoroutineLauncher.renderSurface and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableContent implements Function2 {
    public final Color colors;
    public final Function0 modifier;
    public final Modifier state;
    public final boolean enabled;
    public final OutlineShape shape;
    public final PaddingValues interactionSource;
    public final Function3 textStyle;
    public final int flags;
    public final int depth;

    public ComposableContent(
            Function0 modifier,
            Modifier state,
            boolean enabled,
            Color colors,
            OutlineShape shape,
            PaddingValues interactionSource,
            Function3 textStyle,
            int flags,
            int depth) {
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.interactionSource = interactionSource;
        this.textStyle = textStyle;
        this.flags = flags;
        this.depth = depth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // Bit 1 of the stored flags is forced on before spreadBits. For example, a stored 6
        // becomes 7. depth goes through as stored.
        int flags = UiUtils.spreadBits(this.flags | 1);
        CoroutineLauncher.renderSurface(modifier, state, enabled, colors, shape, interactionSource, textStyle, composer, flags, depth);
        return Unit.INSTANCE;
    }
}
