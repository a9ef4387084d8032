/*
 * Continuation that resumes ArtCacheRepository.fetchTrackInfo: invokeSuspend stores the result,
 * sets the sign bit of label, and calls fetchTrackInfo again with a null first argument and this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ArtCacheRepository repository;

    public SuspendContinuation4(ArtCacheRepository artCacheRepository, Continuation scopedJob) {
        super(scopedJob);
        this.repository = artCacheRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchTrackInfo(null, this);
    }
}
