/*
 * Zero-argument function whose kind, fixed at construction, picks one read or action on a
 * RequestContext each time invoke runs. Kinds 0 to 4, 6 and 7 return values read from the context;
 * the rest call a context method or dispatch an action and return Unit.
 */
package unnamed;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemStateProvider implements Function0 {
    public final int kind;
    public final RequestContext state;

    public ItemStateProvider(RequestContext context, int kind) {
        this.kind = kind;
        this.state = context;
    }

    @Override
    public final Object invoke() {
        String str = null;
        StateValue value;
        int i = this.kind;
        RequestContext requestContext = this.state;
        switch (i) {
            case 0:
                // True when a user is present or no session token exists.
                return Boolean.valueOf(requestContext.getUser() != null || requestContext.getSession().token == null);
            case 1:
                return requestContext.getState().title;
            case 2:
                return Boolean.valueOf(requestContext.getState().subtitle != null);
            case 3:
                value = requestContext.getState();
                str = value.subtitle;
                if (str != null) {
                    Float weight = value.weight;
                    // A missing weight becomes 0.0f; with no subtitle the whole result is null.
                    return new Pair(str, weight != null ? weight.floatValue() : 0.0f);
                }
                return null;
            case 4:
                value = requestContext.getState();
                // Progress is passed only when hasProgress is set, otherwise null.
                Float progress = value.hasProgress ? value.progress : null;
                return new MiniLine(progress, value.known);
            case 5:
                requestContext.refresh();
                return Unit.INSTANCE;
            case 6:
                // Unchecked cast of the flow's current value; nothing is collected or awaited.
                return (PlaybackSnapshot) requestContext.stateFlow.getValue();
            case 7:
                // True when a user or a session token exists, which differs from kind 0.
                return Boolean.valueOf(!(requestContext.getUser() == null && requestContext.getSession().token == null));
            case 8:
                requestContext.dispatcher.dispatch(MoreAction.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                requestContext.dispatcher.dispatch(NextAction.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                requestContext.load();
                return Unit.INSTANCE;
            case 11:
                requestContext.reload();
                return Unit.INSTANCE;
            case 12:
                requestContext.setActive(true);
                return Unit.INSTANCE;
            case 13:
                requestContext.setActive(false);
                return Unit.INSTANCE;
            case 14:
                requestContext.close();
                return Unit.INSTANCE;
            // Any kind outside 0 to 14 dispatches DefaultState.
            default:
                requestContext.dispatcher.dispatch(DefaultState.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
