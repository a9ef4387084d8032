/*
 * Turns a call to the CaptionsButton composable into a two-argument Kotlin function. The
 * constructor captures the context, session, options and scale, and invoke passes them to
 * CaptionsButton together with the Composer it receives as its first argument, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionFunction implements Function2 {

    public final int kind;

    public final RequestContext context;

    public final NpUiState session;

    public final PayloadB options;

    public final Float scale;


    public ActionFunction(RequestContext context, NpUiState session, PayloadB options, Float scale, int flags, int kind) {
        this.kind = kind;
        this.context = context;
        this.session = session;
        this.options = options;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                NowPlayingComposablesKt.CaptionsButton(context, session, options, scale, (Composer) obj, UiUtils.spreadBits(1));
                return unit;
            default:
                NowPlayingComposablesKt.CaptionsButton(context, session, options, scale, (Composer) obj, UiUtils.spreadBits(1));
                return unit;
        }
    }
}
