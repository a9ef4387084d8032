/*
 * Continuation object for a suspending ArtCacheRepository.fetchPlate call; on resume it stores the
 * result and calls fetchPlate again, passing itself.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationImpl {
  public int savedInt;

  public Object result;

  public int label;

  public final ArtCacheRepository repository;

  public SuspendContinuation5(ArtCacheRepository repository, ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= 0x80000000;
    return this.repository.fetchPlate(null, 0, this);
  }
}
