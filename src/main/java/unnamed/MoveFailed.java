package unnamed;

/**
 * Reports that moving the item with the given id failed.
 */
public final class MoveFailed implements Identifiable {
  public final long id;

  /**
   * Create new message.
   *
   * @param id    identifier of the item that could not be moved
   */
  public MoveFailed(long id){
    this.id = id;
  }

  @Override
  public final String getId() {
    return String.valueOf(this.id);
  }

  /**
   * Equality and hash depend only on id, so two failures for the same item are equal.
   */
  @Override
  public final boolean equals(Object that) {
    if (this == that) return true;
    if (!(that instanceof MoveFailed)) return false;
    MoveFailed thatMoveFailed = (MoveFailed)that;
    return this.id == thatMoveFailed.id;
  }

  @Override
  public final int hashCode() {
      return Long.hashCode(this.id);
  }

  @Override
  public final String toString() {
    return "MoveFailed(id=" + this.id + ")";
  }
}
