package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Reference to the DCP client's call for a request built once (sendWithTokenRefresh): a refused
 * token is replaced in the same request rather than the request being built again. Kind 7 is
 * Now Playing's moveUpNext(from, to): the row moves in the playback service's up-next queue,
 * which then publishes its rows again; false while no service is bound or the move is refused.
 */
public final class BuiltOnceCall extends FunctionReferenceImpl implements Function2 {
    public final int kind;

    public BuiltOnceCall(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object request, Object continuation) {
        if (this.kind == 7) {
            ServiceParts binding = ((NowPlayingViewModel) this.receiver).launchController.sessionHolder.controllerHolder;
            if (binding == null) {
                return false;
            }
            UpNextController upNext = binding.queue.clientFactory;
            boolean moved = upNext.nextHandle.moveRow((Integer) request, (Integer) continuation);
            if (moved) {
                upNext.apply(upNext.loadUpNext());
            }
            return moved;
        }
        return ((DcpHttpClient) this.receiver).sendWithTokenRefresh((HttpRequest) request, (Continuation) continuation);
    }
}
