/*
 * A no-argument callback whose effect depends on kind. Kind 0, from the first constructor, may
 * pass value to an lf2 state. Kind 1, from the second, passes value and 3 to a RequestContext's
 * float and int states, but only when flag is set. Both kinds return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredSetter implements Function0 {
   public final int kind;
   public final boolean flag;
   public final float value;
   public final Object target;

   public DeferredSetter(boolean flag, float value, lf2 target) {
      this.kind = 0;
      this.flag = flag;
      this.value = value;
      this.target = target;
   }

   public DeferredSetter(boolean flag, RequestContext target, float value) {
      this.kind = 1;
      this.flag = flag;
      this.target = target;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      float value = this.value;
      Object target = this.target;
      boolean flag = this.flag;
      switch(kind) {
         case 0:
            lf2 state = (lf2) target;
            // state.k(value) runs when state.j() returns exactly 0.0F or flag is true; otherwise
            // nothing changes.
            if (state.j() == 0.0F || flag) {
               state.k(value);
            }

            return unit;
         default:
            RequestContext context = (RequestContext) target;
            if (flag) {
               context.floatState.k(value);
               context.intState.k(3);
            }

            return unit;
      }
   }
}
