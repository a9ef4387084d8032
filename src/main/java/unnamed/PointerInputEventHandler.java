package unnamed;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;

/**
 * A pointer-input block (what pointerInput runs): it follows the gestures in the pointer scope of
 * the node it is attached to, suspending until it ends or the node goes.
 */
public interface PointerInputEventHandler {
    Object invoke(PointerInputScope scope, Continuation continuation);
}
