/*
 * Exposes the DefaultFunction3 singleton as a shared three-argument function constant.
 */
package unnamed;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.functions.Function3;

public abstract class Defaults {
    public static final Function3 DEFAULT;

    static {
        DefaultFunction3 function = DefaultFunction3.INSTANCE;
        // This checks that the object can be used as a function of arity 3 before it is stored as
        // a Function3, throwing ClassCastException if it cannot.
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 3);
        DEFAULT = function;
    }
}
