/*
 * Holds one CompositionLocal, DEFAULT_SPEC, created once when the class is initialized.
 */
package unnamed;

public abstract class SpecHolder {
   public static final CompositionLocal DEFAULT_SPEC;

   static {
      NativeValueFactory factory = new NativeValueFactory(15);
      DEFAULT_SPEC = new CompositionLocal(0, factory);
   }
}
