package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

public final class ShapeStyle {
   public final EnterTransition outline;
   public final ExitTransition fill;
   public final FloatState stroke;
   public final ClipSizeTransform motion;

   /**
    * Defaults to a stroke width of 0 and a clipping size transform that animates sizes with a
    * critically damped spring of stiffness 400.
    */
   public ShapeStyle(EnterTransition outline, ExitTransition fill) {
      this(outline, fill, 0.0F, new ClipSizeTransform((initial, target) -> new SpringConfig(1.0F, 400.0F, null)));
   }

   public ShapeStyle(EnterTransition outline, ExitTransition fill, float strokeWidth, ClipSizeTransform motion) {
      super();
      this.outline = outline;
      this.fill = fill;
      this.stroke = new FloatState(strokeWidth);
      this.motion = motion;
   }
}
