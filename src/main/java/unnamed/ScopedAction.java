/*
 * A function reference whose invoke acts on its receiver according to kind. Kind 0 treats the
 * arguments as a Composer and an int and calls Content on the SectionContent receiver. Other kinds
 * take a PackedOffset's packed value and launch a ControllerCommandCoroutine on the
 * SeekableController's scope, passing 2 as its fourth argument for kind 1 and 3 otherwise.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ScopedAction extends FunctionReferenceImpl implements Function2 {
   public final int kind;

   public ScopedAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object receiver = this.receiver;
      switch(kind) {
         case 0:
            Composer composer = (Composer)p1;
            int value = ((Number)p2).intValue();
            ((SectionContent)receiver).Content(value, composer);
            return unit;
         case 1:
            long timeMs = ((PackedOffset)p1).packedValue;
            Continuation continuation = (Continuation)p2;
            SeekableController controller = (SeekableController) receiver;
            // Returns Unit right after launching; the launched coroutine is not awaited.
            CoroutineLauncher.launchCoroutine(controller.scopeHolder.scope(), null, new ControllerCommandCoroutine(controller, timeMs, null, 2), 3);
            return unit;
         default:
            long timeMs2 = ((PackedOffset)p1).packedValue;
            Continuation continuation2 = (Continuation)p2;
            SeekableController controller2 = (SeekableController) receiver;
            CoroutineLauncher.launchCoroutine(controller2.scopeHolder.scope(), null, new ControllerCommandCoroutine(controller2, timeMs2, null, 3), 3);
            return unit;
      }
   }
}
