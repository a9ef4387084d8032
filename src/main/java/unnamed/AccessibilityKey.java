/*
 * Holds a label, a two-argument merge function and a lazy flag. Every constructor ends in the
 * (label, validator) one, and the ones that take a lazy setting apply it after that call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class AccessibilityKey {
   public boolean lazy;
   public final String label;
   public final Function2 validator;

   /**
    * The validator defaults to keeping the parent's value, or the child's when the parent has none.
    */
   public AccessibilityKey(String label) {
      this(label, (Function2) (parent, child) -> parent != null ? parent : child);
   }

   @Override
   public String toString() {
      return CommonUtils.concatStrings("AccessibilityKey: ", this.label);
   }

   public AccessibilityKey(String label, Function2 validator) {
      super();
      this.label = label;
      this.validator = validator;
   }

   /**
    * The int argument is never read. This constructor differs from the one-argument form only in
    * setting lazy to true.
    */
   public AccessibilityKey(String label, int marker) {
      this(label);
      this.lazy = true;
   }

   public AccessibilityKey(String label, boolean lazy, Function2 validator) {
      this(label, validator);
      this.lazy = lazy;
   }
}
