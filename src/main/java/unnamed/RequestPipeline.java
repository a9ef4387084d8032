/*
 * Builds a request queue whose callback refers back to this pipeline and starts it. It then
 * enqueues one new request with -1, but only if the queue's filter accepts it.
 */
package unnamed;

public final class RequestPipeline {
    public final ActivityRunnable source;
    public final RequestQueue queue;

    public RequestPipeline(ActivityRunnable source) {
        this.source = source;
        queue = new RequestQueue(null, new CallbackAdapter(15, this));
        Request request = new Request();
        queue.start();
        if (queue.filter.acceptOnly(request)) {
            queue.dispatcher.enqueue(queue, request, -1);
        }
    }
}
