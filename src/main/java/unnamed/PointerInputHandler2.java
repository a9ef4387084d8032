package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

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
        // Mode 0 collects gestures with handlers that share one FloatHolder. Every other mode
        // detects taps.
        switch (i) {
            case 0:
                FloatHolder floatHolder = new FloatHolder();
                FloatHolderAction holderAction = new FloatHolderAction(floatHolder, 1);
                CapturedPairLambda pairLambda = new CapturedPairLambda(28, floatHolder, mutableValue);
                FloatHolderCallback holderCallback = new FloatHolderCallback(floatHolder, 3);
                float f = GestureDefaults.THRESHOLD;
                Object collectLatest = UiExtensions.collectLatest(scope, new GestureHandlers(holderAction, holderCallback, pairLambda, new IndexedLambda(19), null, 2), continuation);
                if (collectLatest != suspended) {
                    collectLatest = unit;
                }
                // The suspend contract: return COROUTINE_SUSPENDED while suspended, otherwise
                // Unit.
                return collectLatest == suspended ? collectLatest : unit;
            default:
                Object d = GestureDetection.detectTapGestures(scope, new CapturedLambda(5, mutableValue), null, null, continuation, 13);
                // Same contract for the tap path.
                return d == suspended ? d : unit;
        }
    }
}
