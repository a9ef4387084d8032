package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/**
 * Adds to DisposableHandle a c that takes a Throwable, and a parent accessor.
 */
public interface ax extends DisposableHandle {

    boolean c(Throwable cause);

    Job getParent();
}
