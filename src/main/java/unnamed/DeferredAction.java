/*
 * Defers a call to a callback with a navigation entry's id until it is invoked. The kind fixed at
 * construction sets only the return value, as the inline note describes. The callback and entry
 * are captured once, so each invocation reports the same id.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final NavEntry provided;

    /**
     * Any kind other than 0 takes the default branch.
     */
    public DeferredAction(Function1 callback, NavEntry provided, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.provided = provided;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        NavEntry navEntry = this.provided;
        Function1 action = this.callback;
        // Both kinds pass the entry's id to the callback. Kind 0 returns Unit and any other kind returns
        // TRUE.
        switch (i) {
            case 0:
                action.invoke(navEntry.getId());
                return unit;
            default:
                action.invoke(navEntry.getId());
                return Boolean.TRUE;
        }
    }
}
