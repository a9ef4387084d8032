/*
 * Coroutine that builds its block at construction and starts it in onStart. The block is created
 * unintercepted, with this coroutine as both receiver and completion, so nothing runs until
 * onStart resumes it through the context's interceptor.
 */
package unnamed;

import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class SessionCoroutine extends StandaloneCoroutine {
    public final Continuation scope;

    public SessionCoroutine(CoroutineContext config, Function2 block) {
        super(config, false);
        this.scope = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    public final void onStart() {
        Continuation scope = this.scope;

        // 블록 실행을 시작하고, 실패하면 결과로 기록한 뒤 다시 던짐
        try {
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(scope), Unit.INSTANCE);
        } catch (Throwable t) {
            // A throw while starting completes this coroutine with that failure before the throw
            // reaches the caller.
            resumeWith(ResultKt.createFailure(t));
            throw t;
        }
    }
}
