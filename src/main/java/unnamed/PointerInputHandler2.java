/*
 * Pointer input handler whose mode picks one of two gestures, both of which call the callback held
 * in content. Mode 0 tracks a vertical drag and mode 1 reacts to a long press. The callback is
 * read from content when the gesture fires, so the latest value is used.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;

public final class PointerInputHandler2 implements PointerInputEventHandler {
    public final int mode;
    public final MutableValue content;

    public PointerInputHandler2(int i, MutableValue mutableValue) {
        this.mode = i;
        this.content = mutableValue;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        MutableValue mutableValue = this.content;
        switch (i) {
            case 0:
                // The sheet's drag: the distance dragged down since the drag started is kept in one
                // FloatHolder; a drag that ends more than the touch slop down calls the callback
                // content holds (its latest value).
                FloatHolder floatHolder = new FloatHolder();
                // Example: with a slop of 8, drags of 5 and 6 sum to 11, which is greater than 8,
                // so the callback runs at drag end.
                float slop = scope.getViewConfiguration().getTouchSlop();
                Object collectLatest = DragGestureDetectorKt.detectVerticalDragGestures(scope, start -> {
                    floatHolder.value = 0.0f;
                    return unit;
                }, () -> {
                    if (floatHolder.value > slop) {
                        ((Function0) mutableValue.getValue()).invoke();
                    }
                    return unit;
                }, () -> unit, (change, amount) -> {
                    // Each drag delta is added. Upward moves are negative, so dragging up and back
                    // down can net to zero.
                    floatHolder.value += (Float) amount;
                    return unit;
                }, continuation);
                if (collectLatest != suspended) {
                    collectLatest = unit;
                }
                // The suspension marker is passed through so the coroutine machinery resumes the
                // caller. Any other result becomes Unit.
                return collectLatest == suspended ? collectLatest : unit;
            default:
                // A long press calls the callback content holds.
                Object d = TapGestureDetectorKt.detectTapGestures(scope, null, offset -> {
                    ((Function0) mutableValue.getValue()).invoke();
                    return unit;
                }, (press, offset, pressContinuation) -> unit, null, continuation);
                return d == suspended ? d : unit;
        }
    }
}
