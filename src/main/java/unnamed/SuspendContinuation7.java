package unnamed;

public final class SuspendContinuation7 extends ScopedJob {
    public int label;
    public Object result;
    public final SearchClient owner;

    public SuspendContinuation7(SearchClient libraryClient, ScopedJob scopedJob) {
        this.owner = libraryClient;
        super(scopedJob);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit in label before fetch is re-entered with this continuation and a null
        // first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
