/*
 * Holds the resumption state for a suspended LogoImageCache.loadLogo call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation extends ContinuationImpl {
    public final LogoImageCache this$0;
    public Object obj;
    public int result;
    public String url;

    public SuspendCallContinuation(LogoImageCache cache, Continuation completion) {
        super(completion);
        this.this$0 = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.obj = obj;
        // Setting the high bit marks this as a resumption, so loadLogo is re-entered with null
        // arguments while its state stays in this object.
        this.result |= Integer.MIN_VALUE;
        return this.this$0.loadLogo(null, null, this);
    }
}
