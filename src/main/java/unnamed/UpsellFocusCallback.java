package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The focus callback of Now Playing's upsell box (ComposableLambda2 kind 1): while the box holds
 * the focus, the view model is told the upsell is shown.
 */
public final class UpsellFocusCallback implements Function1 {
    public final RequestContext context;

    public UpsellFocusCallback(RequestContext context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object state) {
        if (((FocusState) state).isFocused()) {
            context.sink.onUpsellShown();
        }
        return Unit.INSTANCE;
    }
}
