/*
 * A modifier key whose node is an intrinsic-size layout in Min mode with useFullHeight on.
 * createNode and updateNode apply the same two settings, so a reused node ends up identical to a
 * freshly created one.
 */
package unnamed;

final class MinSizeModifier extends Key {
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      // The key carries no state, so any two instances are equal, and hashCode is likewise a
      // constant.
      return (other instanceof MinSizeModifier ? (MinSizeModifier) other : null) != null;
   }

   @Override
   public final ModifierNodeBase createNode() {
      IntrinsicSizeLayout layout = new IntrinsicSizeLayout();
      layout.sizeMode = IntrinsicMode.Min;
      layout.useFullHeight = true;
      return layout;
   }

   @Override
   public final void updateNode(ModifierNodeBase node) {
      IntrinsicSizeLayout layout = (IntrinsicSizeLayout) node;
      layout.sizeMode = IntrinsicMode.Min;
      layout.useFullHeight = true;
   }

   @Override
   public final int hashCode() {
      int modeHash = IntrinsicMode.Min.hashCode() * 31;
      return Boolean.hashCode(true) + modeHash;
   }

   public MinSizeModifier() {}
}
