/*
 * Wraps a plain Runnable as a kotlinx coroutines scheduler Task. The constructor hands the
 * timestamp and blocking flag to Task, run delegates to the wrapped runnable, and toString gives a
 * debug label.
 */
package unnamed;

import kotlinx.coroutines.scheduling.Task;

public final class TaskRunnable2 extends Task {

    public final Runnable task;

    public TaskRunnable2(boolean blocking, long timestamp, Runnable runnable) {
        // Task takes the timestamp first and the flag second, the reverse of this constructor's
        // parameter order.
        super(timestamp, blocking);
        this.task = runnable;
    }

    @Override
    public final void run() {
        // Any exception from the runnable passes straight out to the caller.
        this.task.run();
    }

    @Override
    public final String toString() {
        // Renders as Task[SimpleName@x, timestamp, Blocking], or Non-blocking in the last slot,
        // where x is the runnable's hex address.
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = this.task;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(runnable.getClass().getSimpleName());
        sb2.append('@');
        sb2.append(kotlinx.coroutines.DebugStringsKt.getHexAddress(runnable));
        sb2.append(", ");
        sb2.append(this.submissionTime);
        sb2.append(", ");
        // The boolean taskContext inherited from Task picks the label: true prints Blocking.
        sb2.append(this.taskContext ? "Blocking" : "Non-blocking");
        sb2.append(']');
        sb.append(sb2.toString());
        return sb.toString();
    }
}
