/*
 * A semantics block that sets the long-click action and its label on the receiver it is invoked
 * with.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A semantics block with the long-click action: its label and the latest long-click block. */
public final class LongClickSemantics implements Function1 {
    public final String label;
    public final MutableValue latestLongClick;

    public LongClickSemantics(String label, MutableValue latestLongClick) {
        this.label = label;
        this.latestLongClick = latestLongClick;
    }

    @Override
    public final Object invoke(Object obj) {
        // The action reads latestLongClick when a long click happens, not when this block runs, so
        // it always calls the newest block stored in the state.
        Function0 action = () -> ((Function0) this.latestLongClick.getValue()).invoke();
        ((TrackInfo3) obj).set(SemanticsProperties.onLongClick, new Pair(this.label, action));
        return Unit.INSTANCE;
    }
}
