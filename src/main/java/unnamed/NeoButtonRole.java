/*
 * Immutable value holding a button's variant, intent and size strings. Equality, hash and string
 * form are all built from these three fields.
 */
package unnamed;

public final class NeoButtonRole {
   public final String variant;
   public final String intent;
   public final String size;

   public NeoButtonRole(String variant, String intent, String size) {
      super();
      this.variant = variant;
      this.intent = intent;
      this.size = size;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof NeoButtonRole) {
            NeoButtonRole role = (NeoButtonRole)other;
            // All three strings are compared by content, and this side's fields must be non-null
            // because equals is called on them.
            if (this.variant.equals(role.variant) && this.intent.equals(role.intent) && this.size.equals(role.size)) {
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
      // The hash folds variant, intent and size in that order with multiplier 31, adding size's
      // hash last, so equal roles hash equally.
      int partial = CommonUtils.hashObject(this.variant.hashCode() * 31, 31, this.intent);
      return this.size.hashCode() + partial;
   }

   @Override
   public String toString() {
      return UniffiHelpers.closeAndBuild(UniffiHelpers.startBuilder("NeoButtonRole(variant=", this.variant, ", intent=", this.intent, ", size="), this.size, ")");
   }
}
