package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A receiver that hands itself to a configuration block (MediaSessionAction kind 6 passes kind 7,
 * which raises the flag of the holder it is given when its action is enabled).
 */
public interface ActionScope {
    void configure(Function1 block);
}
