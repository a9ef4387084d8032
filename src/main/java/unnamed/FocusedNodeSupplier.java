/*
 * Supplies a rectangle for a FocusTargetHost: type 0 returns its stored bounds, and any other type
 * works out the focused area.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FocusedNodeSupplier implements Function0 {
    public final int type;
    public final FocusTargetHost owner;

    public FocusedNodeSupplier(FocusTargetHost focusTargetHost, int i) {
        this.type = i;
        this.owner = focusTargetHost;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        FocusTargetHost focusTargetHost = this.owner;
        switch (i) {
            case 0:
                return focusTargetHost.bounds;
            default:
                LayoutNode layoutNode = focusTargetHost.focusNode;
                boolean z = ((BaseNode) layoutNode).node.attached;
                Rect2 rect2 = null;
                // The result is null when the node is detached, its focus state is inactive, or no
                // active target exists; a focused node gives its own rect, otherwise the owner's
                // active target gives its rect relative to this node's coordinates.
                if (z) {
                    UiState focusState = layoutNode.getFocusState();
                    if (focusState.isActive()) {
                        if (focusState.isFocused()) {
                            rect2 = layoutNode.focusRect(null);
                        } else {
                            LayoutNode target = ((FocusOwner) ((Owner) CarouselMath.requireOwner(layoutNode)).getFocusOwner()).getActiveTarget();
                            if (target != null) {
                                rect2 = target.focusRect(CarouselMath.requireCoordinates(layoutNode));
                            }
                        }
                    }
                }
                return rect2;
        }
    }
}
