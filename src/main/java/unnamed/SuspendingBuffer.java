/*
 * Collectors of getInteractions see only interactions emitted after they subscribe, because the
 * shared flow replays none. Once 16 are buffered, the oldest is dropped, so emitting never waits
 * for buffer space.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** The interactions of a component (MutableInteractionSource), kept in a buffer of 16 that drops the oldest. */
public final class SuspendingBuffer implements MutableInteractionSource {
   public final MutableSharedFlow buffer = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

   /**
    * The Boolean result of tryEmit is discarded.
    */
   public final void drop(Interaction item) {
      this.buffer.tryEmit(item);
   }

   /**
    * COROUTINE_SUSPENDED is passed through so a suspended emit resumes its caller later; any other
    * result becomes Unit.
    */
   public final Object push(Interaction item, Continuation continuation) {
      Object result = this.buffer.emit(item, continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   @Override
   public final Flow getInteractions() {
      return this.buffer;
   }

   @Override
   public final Object emit(Interaction interaction, Continuation continuation) {
      return push(interaction, continuation);
   }

   @Override
   public final boolean tryEmit(Interaction interaction) {
      return this.buffer.tryEmit(interaction);
   }
}
