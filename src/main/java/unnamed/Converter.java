/*
 * Declares a keyed collection of coroutine context elements that can be merged, searched by key,
 * folded and pruned.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface Converter {
    Converter combine(Converter other);

    CoroutineContext.Element find(CoroutineContext.Key key);

    Object accumulate(Accumulator operation, Object initial);

    Converter without(CoroutineContext.Key key);
}
