/*
 * Continuation for LogoImageCache.cover: on resume it stores the result, sets the sign bit of
 * label and calls cover again with itself, so cover picks up from its saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
    public final LogoImageCache owner;

    public String key;
    public Object result;
    public int label;

    public ResultContinuation(LogoImageCache owner, Continuation scope) {
        super(scope);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        this.label |= Integer.MIN_VALUE;
        return this.owner.cover(null, 0, 0, this);
    }
}
