package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SuspendingBuffer {
   public final SharedFlowBuffer buffer = ComposeUtils.newSharedFlowBuffer(16, 1);

   /**
    * The result of tryEmit is ignored, so an item the buffer rejects is lost without notice.
    */
   public final void drop(PushItem item) {
      this.buffer.tryEmit(item);
   }

   public final Object push(PushItem item, Continuation continuation) {
      Object result = this.buffer.emit(item, continuation);
      // COROUTINE_SUSPENDED is passed through so the caller suspends. Every other outcome is
      // reported as Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
