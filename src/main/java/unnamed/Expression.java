/*
 * Modifier whose default methods hand this instance to a function along with a scope, or to a
 * predicate.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface Expression extends Modifier {
    default Object applyTo(Function2 function, Object scope) {
        return function.invoke(scope, this);
    }
    default boolean evaluate(Function1 predicate) {
        return (boolean) predicate.invoke(this);
    }
}
