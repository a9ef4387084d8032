package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Reference to the DCP client's call for a request built once (sendWithTokenRefresh): a refused
 * token is replaced in the same request rather than the request being built again.
 */
public final class BuiltOnceCall extends FunctionReferenceImpl implements Function2 {
    public final int kind;

    public BuiltOnceCall(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object request, Object continuation) {
        return ((DcpHttpClient) this.receiver).sendWithTokenRefresh((HttpRequest) request, (Continuation) continuation);
    }
}
