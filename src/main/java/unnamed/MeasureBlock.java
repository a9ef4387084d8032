package unnamed;

import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument blocks chosen by kind. Kind 0 places a sized node's measured child at the origin
 * (SizedLayoutNode). Kind 1 is the focus callback of a sheet's child (ComposeUtils2.withFocusRequester):
 * when the child takes focus, its requester becomes the sheet's pending node, the one focus comes
 * back to.
 */
public final class MeasureBlock implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public MeasureBlock(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        if (kind == 0) {
            ((PlacementScope) arg).place((MeasuredPlaceable) second, 0, 0);
            return Unit.INSTANCE;
        }
        FocusRequestState sheet = (FocusRequestState) first;
        if (((FocusState) arg).isFocused()) {
            sheet.pendingNode = second;
        }
        return Unit.INSTANCE;
    }
}
