package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Dispatch for DispatchTask2: the callback gets the current values of the two states.
 */
public final class TaskSupport {
    private TaskSupport() {
    }

    public static Object dispatch(TaskOwner owner, Function2 callback, MutableValue first, MutableValue second) {
        return callback.invoke(first.getValue(), second.getValue());
    }
}
