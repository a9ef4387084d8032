/*
 * Implements a layout node that records when it has seen a focus change. On awaitFocus, it runs a
 * BringIntoViewBlock through runBlockingInScope. calculateOffset maps the rect from the supplied
 * producer into this node's coordinate space by shifting it by the other coordinates' bounding-box
 * top-left. It returns null unless this node and those coordinates are attached, a focus change
 * was seen, and the producer gives a rect.
 */
package unnamed;

import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FocusModifierNode extends LayoutNode implements FocusAwaiter, FocusChangeListener {

    /**
     * Set by onFocusChanged; nothing shown ever resets it.
     */
    public boolean wasFocused;
    public RequesterHandle focusRequester;

    public static final FloatRect calculateOffset(FocusModifierNode focusModifierNode, Codec layoutCoordinates, Function0 contentEmitter) {
        Codec coordinates;
        if (focusModifierNode.isAttached && focusModifierNode.wasFocused) {
            Codec layoutCoordinates2 = CarouselMath.requireCoordinates(focusModifierNode);
            if (layoutCoordinates.getTail().isAttached) {
                coordinates = layoutCoordinates;
            } else {
                coordinates = null;
            }
            if (coordinates != null) {
                FloatRect contentEmitter2 = null;
                FloatRect rect = (FloatRect) contentEmitter.invoke();
                if (rect != null) {
                    FloatRect layoutCoordinates4 = layoutCoordinates2.localBoundingBoxOf(coordinates, false);
                    float offsetX = layoutCoordinates4.left;
                    float offsetY = layoutCoordinates4.top;
                    // Packs left into the high 32 bits and top into the low 32 bits as float bits,
                    // forming the offset for translate.
                    long intOffset = ((long) Float.floatToRawIntBits(offsetX) << 32) | ((long) Float.floatToRawIntBits(offsetY) & 4294967295L);
                    contentEmitter2 = rect.translate(intOffset);
                }
                return contentEmitter2;
            }
            return null;
        }
        return null;
    }

    @Override
    public final void onFocusChanged(FocusState focusState) {
        this.wasFocused = true;
    }

    @Override
    public final Object awaitFocus(Codec codec, Function0 dispatchTask6, Continuation suspendStep) {
        ActionRunner runner = new ActionRunner(this, codec, dispatchTask6, 2);
        Object blocking = ComposeHelpersKt.runBlockingInScope(new BringIntoViewBlock(this, codec, dispatchTask6, runner, null), suspendStep);
        // Passes the suspended marker up so the caller suspends; otherwise the call finished at
        // once and returns Unit.
        if (blocking == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return blocking;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }
}
