/*
 * Reacts to lifecycle events to start work and to pause or resume suspended callers. ON_CREATE
 * launches a coroutine task given the scope reference, the view holder source, the lifecycle owner
 * and this observer. ON_START opens the carousel holder's resume gate, resuming every waiting
 * continuation, then clears the view holder source's stopped flag and resumes its pending
 * continuation if one exists. ON_STOP sets that flag again, and ON_DESTROY destroys the view
 * holder source. In this class both flags are touched only under their objects' locks.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import java.util.ArrayList;

public final class mu3 implements LifecycleEventObserver {
    public final AppScope owner;
    /**
     * May be null; ON_START then skips the gate and handles only viewModel.
     */
    public final FrameDispatchElement carouselHolder;
    public final ViewHolderSource viewModel;
    public final Ref.ObjectRef scope;

    public mu3(AppScope appScope, FrameDispatchElement frameDispatchElement, ViewHolderSource viewHolderSource, Ref.ObjectRef scope) {
        this.owner = appScope;
        this.carouselHolder = frameDispatchElement;
        this.viewModel = viewHolderSource;
        this.scope = scope;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        fu pendingContinuation;
        LifecycleOwner lifecycleOwner = source;
        switch (event) {
            case ON_CREATE:
                CoroutineLauncher.launchCoroutine(this.owner, null, new CoroutineTaskRunner(this.scope, this.viewModel, lifecycleOwner, this, null, 16), 1);
                return;
            case ON_START:
                FrameDispatchElement frameDispatchElement = this.carouselHolder;
                if (frameDispatchElement != null) {
                    ResumeGate gate = (ResumeGate) frameDispatchElement.buffer;
                    synchronized (gate.lock) {
                        boolean open;
                        // The inner lock is on the same object and Java monitors are reentrant, so
                        // it does not block.
                        synchronized (gate.lock) {
                            open = gate.isOpen;
                        }
                        if (!open) {
                            // Swap the buffers, open the gate and resume everything that was waiting
                            ArrayList arrayList = (ArrayList) gate.pending;
                            // The swap detaches the waiters being resumed, so anything added to
                            // gate.pending while they run goes into the other list rather than the
                            // one being iterated.
                            gate.pending = (ArrayList) gate.spare;
                            gate.spare = arrayList;
                            gate.isOpen = true;
                            int size = arrayList.size();
                            for (int i = 0; i < size; i++) {
                                ((Continuation) arrayList.get(i)).resumeWith(Unit.INSTANCE);
                            }
                            // Clearing the detached list lets it serve as the spare on the next
                            // swap.
                            arrayList.clear();
                        }
                    }
                }
                ViewHolderSource viewHolderSource = this.viewModel;
                synchronized (viewHolderSource.lock) {
                    if (viewHolderSource.stopped) {
                        viewHolderSource.stopped = false;
                        pendingContinuation = viewHolderSource.takePendingContinuation();
                    } else {
                        pendingContinuation = null;
                    }
                }
                // The continuation is resumed after leaving viewModel's lock, so the resumed code
                // does not run while holding that lock.
                if (pendingContinuation != null) {
                    ((CancellableContinuation) pendingContinuation).resumeWith(Unit.INSTANCE);
                    return;
                }
                return;
            case ON_STOP:
                ViewHolderSource viewHolderSource2 = this.viewModel;
                synchronized (viewHolderSource2.lock) {
                    viewHolderSource2.stopped = true;
                }
                return;
            case ON_DESTROY:
                this.viewModel.destroy();
                return;
            case ON_PAUSE:
            case ON_RESUME:
            case ON_ANY:
                return;
            default:
                Assert.noWhenBranchMatched();
                return;
        }
    }
}
