/*
 * A singleton step that applies queued fixups after a node insert and then emits the resolved
 * anchor. It drains the first queue into the slot writer. The finally block always reports success
 * or failure to the context sink, even when draining throws. Only after a normal return does it
 * resolve the anchor through the composer scope and emit it between start and finish.
 */
package unnamed;

import androidx.compose.runtime.Anchor;

public final class NodeInsertFixup extends BaseStep {
   public static final NodeInsertFixup INSTANCE;

   public NodeInsertFixup(int first, int second, int third) {
      super(first, second, third);
   }

   @Override
   public final void execute(ExecutionScope scope, SlotWriter slots, Sink sink, Cursor cursor, Progress progress) {
      ComposerScope composers = (ComposerScope)scope.getSlot(1);
      Anchor anchor = (Anchor)scope.getSlot(0);
      DualPdQueues queues = (DualPdQueues)scope.getSlot(2);
      boolean success = true;
      Sink callback = composers.getContext();

      try {
         MultiHolder holder = null;
         // Without progress no holder is built, and drain receives null.
         if (progress != null) {
            Sink targetSink = sink;
            Progress pendingProgress = progress;
            holder = new MultiHolder(12, pendingProgress, targetSink);
         }

         // Fixups left in the second queue mean insert calls were not matched; this check runs
         // before anything is drained.
         if(queues.second.hasPendingFixups()) {
            Assert.illegalState("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
         }

         queues.first.drain(slots, callback, cursor, holder);

      } catch (Throwable e) {
         success = false;
         throw e;
      } finally {
         callback.complete(success);
      }

      sink.start();
      // Fails with NullPointerException if slot 0 is empty, before anything reaches the sink.
      anchor.getClass();
      Anchor anchor3 = composers.resolve(anchor);
      sink.emit(composers, anchor3);
      sink.finish();
   }

   static {
      NodeInsertFixup operation = new NodeInsertFixup(0, 3, 1);
      INSTANCE = operation;
   }
}
