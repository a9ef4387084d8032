package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Composable content handed to a composable: invoked with the composer and the changed flags.
 */
public interface ComposableBlock extends Function2 {

    default void call(Composer composer, int changed) {
        invoke(composer, changed);
    }
}
