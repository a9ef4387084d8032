package unnamed;

import kotlinx.coroutines.Job;

/**
 * Adds to gg0 a c that takes a Throwable, and a parent accessor.
 */
public interface ax extends gg0 {

    boolean c(Throwable cause);

    Job getParent();
}
