package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Calls onPositioned with the node's coordinates (its LayoutCoords) each time the host has laid
 * out and placed the tree (onGloballyPositioned).
 */
public final class OnPositionedModifier implements Modifier {
    public final Function1 onPositioned;

    public OnPositionedModifier(Function1 onPositioned) {
        this.onPositioned = onPositioned;
    }
}
