package unnamed;

public interface ResultHandler {
    /**
     * Returns a handle for a request made from the given result and payload.
     */
    RequestHandle request(RestartScope result, Object payload);

    void cancel();

    void deliver(Object obj);
}
