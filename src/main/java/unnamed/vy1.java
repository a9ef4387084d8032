/*
 * A coroutine context element that exposes one float through v() and is keyed by f6.j0 by default.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface vy1 extends CoroutineContext.Element {
    float v();

    @Override
    default CoroutineContext.Key getKey() {
        return f6.j0;
    }
}
