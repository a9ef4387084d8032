/*
 * A queue owner holding two independent state queues, created with each instance.
 */
package unnamed;

public final class DualQueues extends QueueOwner {
    public final StateQueue first = new StateQueue();
    public final StateQueue second = new StateQueue();
}
