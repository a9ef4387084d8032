/*
 * Draws a gradient that fades from transparent to black and back, with the solid band's edges
 * placed by the two offsets.
 */
package unnamed;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GradientDrawAction implements Function1 {
   public final DrawMetrics drawScope;
   public final float startOffset;
   public final float endOffset;

   public GradientDrawAction(DrawMetrics drawScope, float startOffset, float endOffset) {
      this.drawScope = drawScope;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
   }

   @Override
   public final Object invoke(Object arg) {
      CanvasScope scope = (CanvasScope)arg;
      scope.getClass();
      scope.beginFrame();
      float density = this.drawScope.density();
      // Stops sit at 0, startOffset/density, 1 minus endOffset/density, and 1; for example,
      // offsets 0.2 and 0.4 with density 2 give 0, 0.1, 0.8 and 1.
      Pair[] stops = new Pair[]{new Pair(0.0F, new Color(Color.Transparent)), new Pair(this.startOffset / density, new Color(Color.Black)), new Pair(1.0F - this.endOffset / density, new Color(Color.Black)), new Pair(1.0F, new Color(Color.Transparent))};
      DrawUtils.drawBrush(scope, BinderRegistry.createGradient(stops, 0.0F, 0.0F, 14), 0L, 0L, 0.0F, null, 6, 62);
      return Unit.INSTANCE;
   }
}
