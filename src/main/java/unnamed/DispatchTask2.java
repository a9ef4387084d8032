/*
 * Defers one call to TaskSupport.dispatch with a fixed owner, a callback and two MutableValue
 * holders, wrapped as a Kotlin no-argument function so it can run later. Invoking it returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchTask2 implements Function0 {
    public final int kind;
    public final TaskOwner owner;
    public final Function2 callback;
    public final MutableValue first;
    public final MutableValue second;

    public DispatchTask2(TaskOwner owner, Function2 callback, MutableValue first, MutableValue second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableValue second = this.second;
        MutableValue first = this.first;
        Function2 callback = this.callback;
        TaskOwner owner = this.owner;
        // Every branch makes the same dispatch call with the same four arguments and returns Unit,
        // so the result does not depend on kind, including values outside 0–2.
        switch (kind) {
            case 0 -> {
                TaskSupport.dispatch(owner, callback, first, second);
                return unit;
            }
            case 1 -> {
                TaskSupport.dispatch(owner, callback, first, second);
                return unit;
            }
            case 2 -> {
                TaskSupport.dispatch(owner, callback, first, second);
                return unit;
            }
            default -> {
                TaskSupport.dispatch(owner, callback, first, second);
                return unit;
            }
        }
    }
}
