package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.compose.foundation.interaction.Interaction;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class SuspendingBuffer {
   public final MutableSharedFlow buffer = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

   /**
    * The result of tryEmit is ignored, so an item the buffer rejects is lost without notice.
    */
   public final void drop(Interaction item) {
      this.buffer.tryEmit(item);
   }

   public final Object push(Interaction item, Continuation continuation) {
      Object result = this.buffer.emit(item, continuation);
      // COROUTINE_SUSPENDED is passed through so the caller suspends. Every other outcome is
      // reported as Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
