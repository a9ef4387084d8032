/*
 * Describes a shadow layer by elevation, shape and two colors. create builds a
 * BlockGraphicsLayerModifier whose block captures this element. update puts a fresh block on an
 * existing modifier and passes it to the coordinates once attached. equals and hashCode cover
 * exactly the four fields, so elements with the same settings compare equal. The clip value is
 * fixed at false in the hash and the text.
 */
package unnamed;

public final class ShadowGraphicsLayerElement extends ModifierElement<LayoutNode> {
   public final float elevation;
   public final OutlineShape shape;
   public final long ambientColor;
   public final long spotColor;

   public ShadowGraphicsLayerElement(float elevation, OutlineShape shape, long ambientColor, long spotColor) {
      this.elevation = elevation;
      this.shape = shape;
      this.ambientColor = ambientColor;
      this.spotColor = spotColor;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ShadowGraphicsLayerElement)) {
         return false;
      } else {
         ShadowGraphicsLayerElement element = (ShadowGraphicsLayerElement)other;
         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
         return Float.compare(this.elevation, element.elevation) != 0?false:(!this.shape.equals(element.shape)?false:(this.ambientColor != element.ambientColor?false:this.spotColor == element.spotColor));
      }
   }

   @Override
   public final LayoutNode create() {
      // The block captures this element, so the layer reads the current elevation, shape and
      // colors.
      return new BlockGraphicsLayerModifier(new IndexedLambda(6, this));
   }

   @Override
   public final void update(LayoutNode node) {
      BlockGraphicsLayerModifier modifier = (BlockGraphicsLayerModifier)node;
      IndexedLambda block = new IndexedLambda(6, this);
      modifier.block = block;
      // Only an attached modifier has coordinates to receive the new block. A detached one just
      // stores it.
      if(modifier.isAttached) {
         CarouselMath.requireCoordinates(modifier).updateLayerBlock(block);
      }

   }

   @Override
   public final int hashCode() {
      // The hash is built in field order, each step times 31: elevation, shape, the constant false
      // clip, ambientColor, then spotColor.
      int result = Float.hashCode(this.elevation) * 31;
      int withClip = CommonUtils.hashBoolean((this.shape.hashCode() + result) * 31, 31, false);
      int withAmbient = CommonUtils.hashLong(withClip, 31, this.ambientColor);
      return Long.hashCode(this.spotColor) + withAmbient;
   }

   @Override
   public final String toString() {
      // Elevation and colors are formatted as readable text rather than raw numbers.
      String elevationText = DpText.format(this.elevation);
      String ambientText = Color.formatColor(this.ambientColor);
      String spotText = Color.formatColor(this.spotColor);
      StringBuilder builder = new StringBuilder();
      builder.append("ShadowGraphicsLayerElement(elevation=");
      builder.append(elevationText);
      builder.append(", shape=");
      builder.append(this.shape);
      builder.append(", clip=");
      builder.append(false);
      builder.append(", ambientColor=");
      builder.append(ambientText);
      builder.append(", spotColor=");
      builder.append(spotText);
      builder.append(')');
      return builder.toString();
   }
}
