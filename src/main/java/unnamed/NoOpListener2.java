/*
 * Listener2 implementation whose onStop returns without doing anything.
 */
package unnamed;

public final class NoOpListener2 implements Listener2 {
   @Override
   public final void onStop() {
   }
}
