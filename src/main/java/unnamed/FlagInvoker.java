/*
 * Composable callback that calls NowPlayingKt.renderTitles with the request context and the
 * enabled and flag values. invoke treats its first argument as the Composer and casts its second
 * to Integer without using the value. Both kind branches make the same call and pass
 * UiUtils.spreadBits(1) as the last argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagInvoker implements Function2 {

    public final int kind;
    public final RequestContext state;
    public final boolean enabled;
    public final boolean flag;

    public FlagInvoker(RequestContext context, boolean enabled, boolean flag, int unused, int kind){
        this.kind = kind;
        this.state = context;
        this.enabled = enabled;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composer1, Object composer2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        boolean enabled = this.enabled;
        RequestContext state = this.state;
        Composer m = (Composer) composer1;
        ((Integer) composer2).intValue();
        switch (kind) {
            case 0:
                NowPlayingKt.renderTitles(state, enabled, flag, m, UiUtils.spreadBits(1));
                return unit;
            default:
                NowPlayingKt.renderTitles(state, enabled, flag, m, UiUtils.spreadBits(1));
                return unit;
        }
    }
}
