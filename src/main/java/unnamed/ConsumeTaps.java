package unnamed;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;

import kotlin.Unit;

/** A pointer-input block that takes every tap on its node, so none reaches the content beneath. */
public abstract class ConsumeTaps {
    public static final PointerInputEventHandler handler = (scope, continuation) ->
            TapGestureDetectorKt.detectTapGestures(scope, null, null, (press, offset, pressContinuation) -> Unit.INSTANCE,
                    offset -> Unit.INSTANCE, continuation);
}
