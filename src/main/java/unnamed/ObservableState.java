/*
 * A small state holder. It keeps a timestamp, a label that starts empty, and an enabled flag
 * stored in a mutable state object that starts as true and is read by isEnabled.
 */
package unnamed;

public final class ObservableState {
   public long timestamp;
   public final MutableValue enabled;
   public String label;

   public ObservableState() {
      this.enabled = MutableStateFactory.createState(Boolean.TRUE);
      this.label = "";
   }

   public final boolean isEnabled() {
      return (Boolean)this.enabled.getValue();
   }
}
