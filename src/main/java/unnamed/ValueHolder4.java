package unnamed;

public final class ValueHolder4 {
   public final PolicyProvider source;
   /**
    * volatile makes a label written on one thread visible to readers on others. It is null until
    * set.
    */
   public volatile String label;

   public ValueHolder4(PolicyProvider source) {
      this.source = source;
   }
}
