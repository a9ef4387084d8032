/*
 * Function2 adapter that renders ClockText with the stored enabled flag and limit when called with
 * a Composer as its first argument.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetupAction
implements Function2 {
    public final boolean enabled;
    public final int limit;

    public SetupAction(int n, int limit, boolean enabled) {
        this.enabled = enabled;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The second argument is ignored. Only the composer, the stored fields and flags derived
        // from 1 reach ClockText.
        NowPlayingComposablesKt.ClockText(this.enabled, composer, flags, this.limit);
        return Unit.INSTANCE;
    }
}
