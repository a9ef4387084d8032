/*
 * Resumable callback that exposes its coroutine context and a single resumeWith entry receiving
 * the outcome as an Object.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface Continuation {
    CoroutineContext context();

    void resumeWith(Object object);
}
