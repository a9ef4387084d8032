/*
 * Contract for a job that can be started, joined and cancelled, and that can register completion
 * handlers with or without options. It extends Result and can report the CancellationException
 * that ended it.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobSupport;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import java.util.concurrent.CancellationException;

public interface CancellableJob extends Result {
    Object join(Continuation job);

    DisposableHandle registerHandler(Function1 handler);

    CancellableParent invokeOnCompletion(JobSupport handler);

    DisposableHandle invokeOnCompletionWithOptions(boolean onCancelling, boolean invokeImmediately, CompletionCallback handler);

    CancellationException getCancellationException();

    void cancel(CancellationException cause);

    boolean isCancelled();

    boolean start();
}
