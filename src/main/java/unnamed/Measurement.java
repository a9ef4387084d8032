/*
 * Pairs a Shape with a radius fixed at construction; ref starts null and stays assignable.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

public final class Measurement {
  public final float radius;
  public Ref ref;
  public final Shape shape;
  
  public Measurement(final Shape shape, final float radius) {
    this.shape = shape;
    this.radius = radius;
  }
}
