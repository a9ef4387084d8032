package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Modifier.composed: an element whose factory builds the real modifier in the composer of the node it lands on
 * (folded in by LambdaDispatch kind 3).
 */
public final class ComposedModifier implements Modifier {
    public final Function3 factory;

    public ComposedModifier(Function3 factory) {
        this.factory = factory;
    }
}
