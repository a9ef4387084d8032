/*
 * A composition effect that starts its block as a coroutine once remembered and cancels that job
 * when forgotten or abandoned.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

/**
 * LaunchedEffect: runs block in the composer's effect context while it stays remembered; leaving the
 * composition, or a new key, cancels it.
 */
public final class LaunchedEffectHolder implements RememberObserver {
    private final CoroutineScope scope;
    private final Function2 block;
    private Job job;

    public LaunchedEffectHolder(CoroutineContext context, Function2 block) {
        this.scope = CoroutineScopeKt.CoroutineScope(context);
        this.block = block;
    }

    @Override
    public void onRemembered() {
        // Cancels an earlier job first, so only one run of block is ever active.
        if (job != null) {
            job.cancel(null);
        }
        job = BuildersKt.launch(scope, scope.getCoroutineContext(), CoroutineStart.DEFAULT, block);
    }

    @Override
    public void onForgotten() {
        if (job != null) {
            job.cancel(null);
            // Clearing the job makes a second forget, or a forget after abandon, do nothing.
            job = null;
        }
    }

    @Override
    public void onAbandoned() {
        // An abandoned holder gets the same cleanup as a forgotten one.
        onForgotten();
    }
}
