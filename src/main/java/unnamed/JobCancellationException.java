/*
 * Cancellation exception that carries the job it refers to and compares by message, job and cause.
 * It records no stack frames, so creating one stays cheap.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    /**
     * Transient, so the job is dropped when the exception is serialized.
     */
    public final transient Job job;


    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof JobCancellationException) {
                JobCancellationException that = (JobCancellationException) other;
                // Two instances are equal when their message, job and cause all match under
                // null-tolerant equality.
                if (Intrinsics.areEqual(that.getMessage(), getMessage()) && Intrinsics.areEqual(that.job, job) && Intrinsics.areEqual(that.getCause(), getCause())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Stores an empty stack trace instead of capturing the current frames, so each throw
        // avoids the cost of walking the stack.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final int hashCode() {
        // Hashes message, job and cause, the same fields equals uses, so equal exceptions hash
        // alike; a null cause adds 0.
        int result = getMessage().hashCode() * 31;
        int result2 = result + job.hashCode();
        int result3 = result2 * 31;
        Throwable cause = getCause();
        return result3 + (cause == null ? 0 : cause.hashCode());
    }

    @Override
    public final String toString() {
        return super.toString() + "; job=" + job;
    }

    public JobCancellationException(String message, Throwable cause, Job job) {
        super(message);
        this.job = job;
        // The cause is attached only when present, so a null cause leaves initCause unused and
        // still callable later.
        if (cause != null) {
            initCause(cause);
        }
    }
}
