/*
 * A zero-argument Kotlin function that reads the current value from a state reference and returns
 * it as a boxed Float.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FloatSupplier implements Function0 {
   public final int kind;
   public final IntStateRef valueState;

   public FloatSupplier(IntStateRef valueState, int kind) {
      this.kind = kind;
      this.valueState = valueState;
   }

   @Override
   public final Object invoke() {
      float value;
      // Every branch, default included, performs the same read, so the returned value does not
      // depend on kind. The stored value must be a Number, or the cast throws ClassCastException.
      switch(this.kind) {
      case 0:
         value = ((Number)this.valueState.getValue()).floatValue();
         break;
      case 1:
         value = ((Number)this.valueState.getValue()).floatValue();
         break;
      case 2:
         value = ((Number)this.valueState.getValue()).floatValue();
         break;
      case 3:
         value = ((Number)this.valueState.getValue()).floatValue();
         break;
      case 4:
         value = ((Number)this.valueState.getValue()).floatValue();
         break;
      default:
         value = ((Number)this.valueState.getValue()).floatValue();
      }

      return value;
   }
}
