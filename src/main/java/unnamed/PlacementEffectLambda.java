package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The side effect of the Now Playing controls (kind 16): after a composition whose placement or
 * request context changed, the controls' placement is handed to the request context.
 */
public final class PlacementEffectLambda implements Function0 {
    public final int kind;
    public final RequestContext requestContext;
    public final SlotPlacement placement;

    public PlacementEffectLambda(int kind, RequestContext requestContext, SlotPlacement placement) {
        this.kind = kind;
        this.requestContext = requestContext;
        this.placement = placement;
    }

    @Override
    public final Object invoke() {
        this.requestContext.safeArea.setValue(this.placement);
        return Unit.INSTANCE;
    }
}
