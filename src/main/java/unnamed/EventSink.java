/*
 * Receives events that carry a payload function, and removals, for a value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface EventSink {
    void onEvent(Object value, Function2 payload, Composer composer, int invocations);
    void onRemove(Object value);
}
