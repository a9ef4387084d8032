/*
 * Extends ts0 with b, which yields a ts0 from a context, a capacity and an ls.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface vx0 extends ts0 {
    ts0 b(CoroutineContext context, int capacity, ls overflow);
}
