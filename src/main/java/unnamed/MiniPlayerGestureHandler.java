/*
 * Installs pointer-gesture handling for a queue entry by building start, drag, end and cancel
 * callbacks and running them through AudioHomeUiUtils.collectLatest on the pointer scope. Fresh
 * holders for the start position, the drag amount and a path are shared among the callbacks. The
 * start and drag callbacks get all three, the end callback gets the drag amount and path, and the
 * cancel callback gets none. All other captured flags, bounds, thresholds and MutableValue
 * callbacks are passed on unchanged, and the handler keeps no state of its own between
 * invocations.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class MiniPlayerGestureHandler implements PointerInputEventHandler {
    public final float $threshold;
    public final QueueEntry $sliderState;
    public final int $pointerCount;
    public final AnimatableState $dragHandler;
    public final boolean $enabled;
    public final MutableValue $onDragStart;
    public final CarouselSpec $dragBounds;
    public final MutableValue $onDrag;
    public final CoroutineScope $onDragEnd;
    public final MutableValue $onTap;
    public final MutableValue $onCancel;
    public final float $velocity;
    public final ItemActions $animationSpec;
    public final MutableValue $onFling;

    public MiniPlayerGestureHandler(QueueEntry sliderState, int pointerCount, AnimatableState dragHandler, boolean enabled, MutableValue onDragStart, CarouselSpec dragBounds, float threshold, MutableValue onDrag, CoroutineScope onDragEnd, MutableValue onTap, MutableValue onCancel, float velocity, ItemActions animationSpec, MutableValue onFling) {
        this.$sliderState = sliderState;
        this.$pointerCount = pointerCount;
        this.$dragHandler = dragHandler;
        this.$enabled = enabled;
        this.$onDragStart = onDragStart;
        this.$dragBounds = dragBounds;
        this.$threshold = threshold;
        this.$onDrag = onDrag;
        this.$onDragEnd = onDragEnd;
        this.$onTap = onTap;
        this.$onCancel = onCancel;
        this.$velocity = velocity;
        this.$animationSpec = animationSpec;
        this.$onFling = onFling;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        boolean blocked = this.$sliderState.blocked;
        Unit unit = Unit.INSTANCE;
        // Gestures are only tracked while the entry is not blocked and a pointer count is set.
        if (!blocked && this.$pointerCount != 0) {
            // New holders are made on each invocation, so nothing from an earlier collection
            // carries into the next one.
            FloatHolder startPosition = new FloatHolder();
            FloatHolder dragAmount = new FloatHolder();
            PathBuilder path = new PathBuilder(8);
            // The start callback writes into the same holder objects that the drag and end
            // callbacks later read, which is how one gesture's state moves between them.
            GestureStartCallback onStart = new GestureStartCallback(startPosition, this.$dragHandler, dragAmount, path, this.$enabled, this.$onDragStart);
            GestureEndCallback onEnd = new GestureEndCallback(this.$enabled, this.$dragBounds, this.$pointerCount, dragAmount, path, this.$threshold, this.$dragHandler, this.$onDragStart, this.$onDrag, this.$onDragEnd, this.$onTap, this.$onCancel, this.$velocity, this.$animationSpec, this.$onFling);
            // The cancel callback gets none of the shared holders, only the captured settings and
            // callbacks.
            GestureCancelCallback onCancelled = new GestureCancelCallback(this.$enabled, this.$dragBounds, this.$pointerCount, this.$dragHandler, this.$onDragStart, this.$onDrag, this.$onDragEnd, this.$onTap, this.$onCancel, this.$velocity, this.$animationSpec, this.$onFling);
            GestureDragCallback onDragged = new GestureDragCallback(dragAmount, this.$threshold, this.$enabled, path, this.$dragBounds, this.$pointerCount, startPosition, this.$onDragEnd, this.$dragHandler);
            float slop = GestureDefaults.slop;
            // ProcessingCoroutine receives the callbacks in the order start, drag, end, cancel,
            // followed by null and 1.
            Object result = AudioHomeUiUtils.collectLatest(scope, new ProcessingCoroutine(onStart, onDragged, onEnd, onCancelled, null, 1), continuation);
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any completed result is replaced by Unit; only the suspension marker is passed back
            // to the caller.
            if (result != suspended) {
                result = unit;
            }
            if (result == suspended) {
                return result;
            }
        }
        return unit;
    }
}
