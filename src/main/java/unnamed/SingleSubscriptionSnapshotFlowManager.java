/*
 * Tracks one subscription and a double-buffered snapshot. applyPending promotes the pending value
 * and buffer to the current pair under lock and keeps the old current buffer for reuse. The
 * constructor registers an apply observer with the global snapshot registry, and release calls
 * removeMatching on the source that wraps it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SingleSubscriptionSnapshotFlowManager extends FlowManager {
    public SubscriptionKey subscription;
    public Object pendingValue;
    public ValueBuffer pendingSnapshot;
    public Object previousValue;
    public ValueBuffer currentSnapshot;
    public final DispatchFunction distinctUntilChanged = new DispatchFunction(8, this);
    public final CallbackAdapter snapshotSource;

    public SingleSubscriptionSnapshotFlowManager() {
        super(2);
        LambdaDispatch applyObserver = new LambdaDispatch(21, this);
        SnapshotRegistry.advanceGlobal(SnapshotRegistry.EMPTY_ACTION);
        synchronized (SnapshotRegistry.LOCK) {
            SnapshotRegistry.applyObservers = CollectionsExt.plus(SnapshotRegistry.applyObservers, applyObserver);
        }
        this.snapshotSource = new CallbackAdapter(17, applyObserver);
    }

    @Override
    public final void onStart(SubscriptionKey subscription) {
        this.pendingValue = null;
        this.pendingSnapshot = null;
    }

    @Override
    public final void applyPending() {
        synchronized (lock) {
            this.previousValue = this.pendingValue;
            if (this.pendingSnapshot == null) {
                this.currentSnapshot = null;
            } else {
                ValueBuffer buffer = this.currentSnapshot;
                if (buffer == null) {
                    ValueBuffer emptyBuffer = Constants.EMPTY_BUFFER;
                    buffer = new ValueBuffer();
                    this.currentSnapshot = buffer;
                }
                // swap the pending and current buffers
                ValueBuffer pending = this.pendingSnapshot;
                // After the swap, the old current buffer, or a new one when there was none,
                // becomes the pending buffer, so two buffers alternate instead of a new one each
                // time.
                this.currentSnapshot = pending;
                this.pendingSnapshot = buffer;
            }
        }
    }

    @Override
    public final void release() {
        this.snapshotSource.removeMatching();
        // Pending fields are cleared outside the lock, and the published ones inside it.
        this.pendingValue = null;
        this.pendingSnapshot = null;
        synchronized (lock) {
            this.subscription = null;
            this.previousValue = null;
            this.currentSnapshot = null;
        }
    }

    @Override
    public final Function1 collectorFor(SubscriptionKey flowParams) {
        SubscriptionKey state = this.subscription;
        // A different key is reported but still replaces the stored one, while the same key or no
        // stored key passes silently. Every call returns the same collector.
        if (state != null && !state.equals(flowParams)) {
            Assert.report("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }
        this.subscription = flowParams;
        return this.distinctUntilChanged;
    }

    @Override
    public final void onStop(StopReason reason) {
        this.subscription = null;
        this.pendingValue = null;
        this.pendingSnapshot = null;
        // Clearing the pending fields first makes applyPending set both previousValue and
        // currentSnapshot to null.
        applyPending();
    }
}
