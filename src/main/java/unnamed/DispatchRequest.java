package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The request function that DcpHttpClient.sendRequest calls with the current credentials on every
 * pass: it runs the action builder again with them and the locale, and hands on the DCP request
 * of the result. kind 0 takes the DCP form of an AVS event (Loaded), kind 1 the request of a
 * DCP-only result (Pending).
 */
public final class DispatchRequest implements Function1 {
    public final Function2 buildAction;
    public final String locale;
    public final int kind;

    public DispatchRequest(Function2 buildAction, String locale, int kind) {
        this.buildAction = buildAction;
        this.locale = locale;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object credentials) {
        SealedEvent result = (SealedEvent) this.buildAction.invoke(credentials, this.locale);
        switch (this.kind) {
            case 0:
                return ((Loaded) result).loadedRequest;
            default:
                return ((Pending) result).request;
        }
    }
}
