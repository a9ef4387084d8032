package unnamed;

/**
 * Reports that a save failed, so the screen undoes what it showed as saved. Each failure carries
 * the view model's new save generation, so two failures in a row are two different messages.
 */
public final class RollbackToken implements Identifiable {
  public final long generation;

  public RollbackToken(long generation) {
    this.generation = generation;
  }

  @Override
  public final String getId() {
    return String.valueOf(this.generation);
  }

  @Override
  public final boolean equals(Object that) {
    return that instanceof RollbackToken && ((RollbackToken) that).generation == this.generation;
  }

  @Override
  public final int hashCode() {
    return Long.hashCode(this.generation);
  }
}
