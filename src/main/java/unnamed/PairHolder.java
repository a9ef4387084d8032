/*
 * A mutable pair of untyped values.
 */
package unnamed;

public final class PairHolder {
   public Object first;
   public Object second;
}
