package unnamed;

public final class ShapeStyle {
   public final OutlineSpec outline;
   public final FillSpec fill;
   public final StrokeWidth stroke;
   public final ClipSizeTransform motion;

   /**
    * Defaults to a stroke width of 0 and a ClipSizeTransform built from BaseShapes.n.
    */
   public ShapeStyle(OutlineSpec outline, FillSpec fill) {
      this(outline, fill, 0.0F, new ClipSizeTransform(BaseShapes.n));
   }

   public ShapeStyle(OutlineSpec outline, FillSpec fill, float strokeWidth, ClipSizeTransform motion) {
      super();
      this.outline = outline;
      this.fill = fill;
      this.stroke = new StrokeWidth(strokeWidth);
      this.motion = motion;
   }
}
