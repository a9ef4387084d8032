/*
 * Each time the runtime calls it with a Composer and an int, it calls DialogRenderer.render again
 * with the captured dialog state, dismiss callback and flags, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposableRenderLambda extends Lambda implements Function2 {
    public final DialogState state;
    public final Function0 onDismiss;
    public final int flags;

    public ComposableRenderLambda(DialogState dialogState, Function0 onDismiss, int value) {
        super(2);
        this.state = dialogState;
        this.onDismiss = onDismiss;
        this.flags = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int argument is unboxed but not used; only the captured flags matter. Their lowest
        // bit is set before updateChangedFlags turns them into the flags that render receives.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DialogRenderer.render(state, onDismiss, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
