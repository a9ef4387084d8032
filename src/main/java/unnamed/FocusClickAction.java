/*
 * No-argument Kotlin function that reports a navigation bar item interaction, built from label and
 * position, to the listener on target.source. The type field chooses between a focus event and a
 * click event, and every call returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.amazon.audiohome.core.CoreBindingsKt;

public final class FocusClickAction implements Function0 {
   // Selects the interaction: 0 reports a focus, anything else a click.
   public final int type;
   public final FileCache target;
   public final String label;
   public final int position;

   public FocusClickAction(final FileCache target, final String label, final int position, int type) {
      this.type = type;
      this.target = target;
      this.label = label;
      this.position = position;
   }

   @Override
   public final Object invoke() {
      int type = this.type;

      final Unit result1 = Unit.INSTANCE;
      final int position1 = this.position;
      final String label1 = this.label;
      final FileCache target1 = target;

      // Only 0 gives FOCUS; for example, type 1 or -1 both dispatch CLICK. In both branches
      // target.source is cast to Scope, so any other source type throws ClassCastException.
      switch (type) {
         case 0:
            ((Scope)target1.source).dispatchListener(
                CoreBindingsKt.biNavBarItem(InteractionType.FOCUS, label1, position1)
            );

            return result1;
         default:
            ((Scope)target1.source).dispatchListener(
                CoreBindingsKt.biNavBarItem(InteractionType.CLICK, label1, position1)
            );

            return result1;
      }
   }
}
