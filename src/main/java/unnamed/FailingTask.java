/*
 * Runs an Operation and then always fails. Either the operation's own throwable or, after a normal
 * return, a TaskFailedException propagates from run.
 */
package unnamed;

public final class FailingTask extends BaseTask {
    public final Operation delegate;

    public FailingTask(Operation operation) {
        this.delegate = operation;
    }

    @Override
    public final void run() {
        try {
            this.delegate.execute();
            throw new TaskFailedException();
        } catch (Throwable thrown) {
            // The catch also takes the TaskFailedException just thrown. rethrow passes any
            // throwable on unwrapped, checked ones included.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
