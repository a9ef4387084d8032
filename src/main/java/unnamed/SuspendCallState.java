/*
 * Holds the locals and resume point of the suspending DcpHttpClient.sendRequest across
 * suspensions. On resume it stores the result and re-enters sendRequest with itself as the
 * continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SuspendCallState extends ContinuationImpl {

    public Function1 block;

    public RequestSpec spec;

    public RequestGate gate;

    public Object pendingValue;

    public PendingRequest request;

    public PendingResponse response;

    public Object result;

    public int label;

    public final DcpHttpClient client;

    public SuspendCallState(DcpHttpClient dcpHttpClient, ContinuationImpl continuation) {
        super(continuation);
        this.client = dcpHttpClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this state as resumed, so sendRequest continues from label instead of
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        return this.client.sendRequest(null, this);
    }
}
