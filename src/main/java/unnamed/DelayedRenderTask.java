/*
 * Runs one event dispatch for a stored index and two offsets. The target is resolved from the
 * first item of the handler's queue at run time, not when the task was built.
 */
package unnamed;

// Dispatches event 1006 with the index and the two offsets, resolved against
// the last item of the current queue snapshot.
public final class DelayedRenderTask implements Runnable {
    public final MessageHandlerState viewModel;
    public final int index;
    public final long offsetX;
    public final long offsetY;

    public DelayedRenderTask(MessageHandlerState viewModel, int index, long offsetX, long offsetY) {
        this.viewModel = viewModel;
        this.index = index;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override public void run() {
        MessageHandler callback = this.viewModel.callback;
        MessageQueue queue = callback.queue;
        MessageList items = (MessageList) queue.items;
        // An empty queue passes null to resolveTarget.
        KeyedItem root = items.isEmpty() ? null : (KeyedItem) ListUtils.first(items);
        PlaybackState3 state = callback.resolveTarget(root);
        // The same resolved state goes both to dispatch and into the FrameWriter that carries the
        // index and offsets.
        callback.dispatch(
                state, 1006,
                new FrameWriter(state, this.index, this.offsetX, this.offsetY));
    }
}
