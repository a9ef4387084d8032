package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A request's id, its target and its two callbacks (MultiCaseCallback case 6).
 */
public final class RequestCallbacks {
    public final long id;
    public final RequestTarget target;
    public final Function1 firstCallback;
    public final Function1 secondCallback;

    public RequestCallbacks(long id, RequestTarget target, Function1 firstCallback, Function1 secondCallback) {
        this.id = id;
        this.target = target;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }
}
