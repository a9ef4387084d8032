package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The crossfade's transition for the grid's extension (kind 0) and the X-Ray fact (kind 1), from
 * the theme and its tokens. The crossfade swaps its content at once, so it sets nothing.
 */
public final class TransitionSpec implements Function1 {
    public final TextStyleFactory theme;
    public final Theme tokens;
    public final int kind;

    public TransitionSpec(TextStyleFactory theme, Theme tokens, int kind) {
        this.theme = theme;
        this.tokens = tokens;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
