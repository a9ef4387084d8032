package unnamed;

/**
 * Posted to a search field's queue to show the soft keyboard (kind 0 when the window already had
 * the focus, 1 once it gained it): runs the request's action if its check still holds and the
 * keyboard is not up yet.
 */
public final class PendingShowTask implements Runnable {
    public final KeyboardShowRequest request;
    public final int kind;

    public PendingShowTask(KeyboardShowRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void run() {
        new TaskDispatcher(14, this.request).invoke();
    }
}
