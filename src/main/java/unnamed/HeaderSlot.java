/*
 * Value object pairing a slot kind with drawn and target rectangles and a ghost flag, with
 * field-by-field equality, a hash built from the same fields and a readable string form.
 */
package unnamed;

public final class HeaderSlot {
   public SlotKind item;
   public Rect2 drawn;
   public Rect2 target;
   public boolean ghost;

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof HeaderSlot) {
            HeaderSlot slot = (HeaderSlot)other;
            // item is compared by reference and drawn with equals, so this side's drawn must be
            // non-null. target goes through areEqual, which treats two nulls as equal.
            if (this.item == slot.item && this.drawn.equals(slot.drawn) && kotlin.jvm.internal.Intrinsics.areEqual(this.target, slot.target) && this.ghost == slot.ghost) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Fields are folded in equality order: item's hash times 31, then drawn through
      // hashCombineObject, then target (0 when null), times 31, plus ghost's hash.
      int itemHash = this.item.hashCode() * 31;
      int drawnHash = UniffiHelpers.hashCombineObject(this.drawn, itemHash, 31);
      int targetHash;
      if (this.target == null) {
         targetHash = 0;
      } else {
         targetHash = this.target.hashCode();
      }

      int combined = (drawnHash + targetHash) * 31;
      return Boolean.hashCode(this.ghost) + combined;
   }

   @Override
   public String toString() {
      SlotKind item = this.item;
      Rect2 drawn = this.drawn;
      Rect2 target = this.target;
      boolean ghost = this.ghost;
      return "HeaderSlot(item=" + item + ", drawn=" + drawn + ", target=" + target + ", ghost=" + ghost + ")";
   }
}
