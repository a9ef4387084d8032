package unnamed;

import kotlin.jvm.functions.Function3;

public abstract class Defaults {
    public static final Function3 DEFAULT;

    static {
        DefaultFunction3 function = DefaultFunction3.INSTANCE;
        // Checked for arity 3 before it is published as DEFAULT.
        TypeChecks.checkFunctionArity(3, function);
        DEFAULT = function;
    }
}
